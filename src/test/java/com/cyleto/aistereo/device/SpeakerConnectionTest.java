package com.cyleto.aistereo.device;

import static com.cyleto.aistereo.device.DeviceSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.event.TagEvent;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.hosts.SpeakerStandIn;
import com.cyleto.aistereo.player.PlayerState;
import com.cyleto.aistereo.service.LocalMusicService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Settings → scan screen → the speaker: scan, connect, key exchange, password check, notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpeakerConnectionTest {

    @After
    public void noHandlerThrew() {
        assertEquals("[]", Crashes.seen.toString());
    }

    private static PlayerState state() {
        return AppContent.getInstance().playerState;
    }

    @Test
    public void scanListsTheSpeakerOnceAndConnects() throws Exception {
        SpeakerStandIn speaker = speaker("1234", false);
        BluetoothAdapter.getDefaultAdapter().disable();
        Activity main = settings();
        Activity scan = openScan(main);
        assertEquals("未连接设备", text(scan, "scan_name"));
        AppHost.click(scan, "scan_view"); // Bluetooth off: asks to turn it on
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        RecyclerView list = scan(scan);
        // Other devices: one without the speaker's mark, one without a name.
        BluetoothAdapter.LeScanCallback scanner = (BluetoothAdapter.LeScanCallback) scan;
        scanner.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66"), -60, "\u0005\u0009Other".getBytes());
        scanner.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77"), -60, "\u0007\u00ffXKXLED".getBytes());
        AppHost.pass(500); // the speaker advertises again and again
        assertEquals("[AI音箱]", AppHost.texts(list).toString());
        list.getChildAt(0).performClick();
        AppHost.idle();
        assertNotNull(dialog()); // connecting
        assertTrue(AppHost.waitFor(scan::isFinishing, 3000));
        assertEquals("GET KEY", string(speaker.lastFrame(SpeakerStandIn.KEY)));
        assertTrue(state().connected);
        assertEquals("1234", state().devicePassword);
        back(main);
        assertEquals("AI音箱", text(main, "setting_device_name"));
    }

    @Test
    public void passwordIsCheckedThreeTimesThenTheLinkDrops() throws Exception {
        SpeakerStandIn speaker = speaker("1234", true);
        Activity main = settings();
        Activity scan = openScan(main);
        connect(scan, speaker);
        type("password_ed", "12");
        tap("dialog_password_ok");
        assertEquals("请输入4位密码", toast());
        for (int i = 2; i >= 0; i--) {
            type("password_ed", "0000");
            tap("dialog_password_ok");
            assertEquals("密码错误，还可以输入" + i + "次", toast());
        }
        assertFalse(speaker.isConnected());
        assertFalse(state().connected);
        assertNull(dialog());
        connect(scan, speaker);
        scan.recreate(); // turned while the check is open: the check goes on in the new screen
        AppHost.idle();
        Activity turned = (Activity) ((ContextWrapper) dialog().getContext()).getBaseContext();
        type("password_ed", "1234");
        tap("dialog_password_ok");
        assertEquals("1234", AppContent.getInstance().getString("DEVICE_PASSWORD"));
        assertTrue(turned.isFinishing());
        assertTrue(state().connected);
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheDefaultCode() throws Exception {
        SpeakerStandIn speaker = speaker("1234", true);
        Activity main = settings();
        Activity scan = openScan(main);
        connect(scan, speaker);
        tap("forget_password");
        type("password_ed", "0000");
        tap("dialog_password_ok");
        assertEquals("初始密码错误", toast());
        type("password_ed", "1122");
        tap("dialog_password_ok");
        type("password_ed", "5678");
        type("password_ed_again", "5678");
        tap("dialog_password_ok");
        assertEquals("INPUT KEY:5678\u0001\u0001", string(speaker.frames(SpeakerStandIn.KEY).get(1)));
        assertEquals("5678", speaker.key);
        // The speaker is asked for its key again, which now is the saved one: the check passes.
        assertTrue(AppHost.waitFor(scan::isFinishing, 2000));
        assertTrue(state().connected);
        assertEquals("5678", AppContent.getInstance().getString("DEVICE_PASSWORD"));
    }

    @Test
    public void tappingTheNameWhileConnectedOffersToDisconnect() throws Exception {
        SpeakerStandIn speaker = speaker("1234", false);
        Activity main = settings();
        connectFromSettings(main, speaker);
        Activity scan = openScan(main);
        assertEquals("AI音箱", text(scan, "scan_name"));
        AppHost.click(scan, "scan_name");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(speaker.isConnected());
        assertEquals("未连接设备", text(scan, "scan_name"));
        scan(scan); // still scanning when the user leaves
        AppHost.click(scan, "title_layout_left_iv");
        assertTrue(scan.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(scan);
        assertTrue("the scan ends with the screen", shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void unansweredKeyAndLostLinkDisconnect() throws Exception {
        SpeakerStandIn speaker = speaker("1234", false);
        speaker.answersKey = false;
        Activity main = settings();
        Activity scan = openScan(main);
        scan(scan).getChildAt(0).performClick();
        AppHost.idle();
        assertTrue(AppHost.waitFor(() -> !speaker.isConnected(), 8000)); // the key timeout
        assertTrue(AppHost.waitFor(() -> dialog() == null, 1000)); // the app hears of it
        assertEquals("连接失败，请重试", toast());
        speaker.offersService = false; // a device with the mark but not the service: no key to ask
        scan(scan).getChildAt(0).performClick();
        AppHost.idle();
        assertTrue(speaker.isConnected());
        assertTrue(AppHost.waitFor(() -> !speaker.isConnected(), 8000));
        speaker.offersService = true;
        speaker.answersKey = true;
        connect(scan, speaker);
        assertTrue(scan.isFinishing());
        AppHost.pass(5500); // the key came: no timeout
        assertTrue(speaker.isConnected());
        back(main);
        speaker.dropLink();
        AppHost.idle();
        assertFalse(state().connected);
        assertEquals("未连接设备", text(main, "setting_device_name"));
    }

    @Test
    public void speakerKeysPlayAndPauseTheScheduleSong() throws Exception {
        SpeakerStandIn speaker = speaker("1234", false);
        PhoneStandIn.addSong("晴天", "周杰伦", 269000);
        PhoneStandIn.addSong("Yesterday", "The Beatles", 125000);
        Activity main = settings();
        connectFromSettings(main, speaker);
        MP3Info song = state().localMusicList.get(1);
        AppContent.getInstance().put("SETTING_PLAY_MUSIC", JSON.toJSONString(song));
        LocalMusicService music = AppContent.getInstance().musicService;
        speaker.sendPlay();
        assertTrue(AppHost.waitFor(music::isPlaying, 2000));
        assertEquals("Yesterday", music.getSongName());
        assertEquals("Yesterday", state().recentMusicList.get(0).getName());
        speaker.sendPause();
        AppHost.idle();
        assertFalse(music.isPlaying());
        speaker.sendPlay();
        assertTrue(AppHost.waitFor(music::isPlaying, 2000));
        States states = new States();
        EventBus.getDefault().register(states);
        speaker.switchAux(true); // aux on: the speaker plays its input, the phone stops
        AppHost.idle();
        assertEquals("D1A1", states.received.get(0));
        assertFalse(music.isPlaying());
    }

    /** Hears the switch states the app posts. */
    public static class States {
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void on(TagEvent message) {
            if (message.getTag().equals("ACTION_SWITCH_STATES")) {
                received.add(new String((byte[]) message.getValue(), StandardCharsets.US_ASCII));
            }
        }
    }
}
