/*
 * Covers the settings tab against a SpeakerStandIn. Most tests call speaker() and settings(),
 * connect with connectFromSettings, then drive dialogs with type, tap, answer and pick. They check
 * three things: the view, the values stored in AppContent, and the frames the speaker received on
 * each channel, compared as ISO-8859-1 strings. After every test the Rx hooks are reset and no
 * event handler may have thrown.
 */
package com.cyleto.aistereo.device;

import static com.cyleto.aistereo.device.DeviceSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.activity.MainActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.hosts.SpeakerStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The settings tab with the speaker: schedules, schedule song, device password, name, clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    @After
    public void noHandlerThrew() {
        // Resetting comes before the assertion, so a failing test still leaves no Rx hooks for the
        // next one.
        RxJavaPlugins.reset();
        // Compared as a string, so a failure prints what was thrown.
        assertEquals("[]", Crashes.seen.toString());
    }

    @Test
    public void schedulesAreSetClearedAndSent() throws Exception {
        SpeakerStandIn speaker = speaker("1234", false);
        Activity main = settings();
        connectFromSettings(main, speaker);
        AppHost.click(main, "setting_device_start_time");
        // With no time set, the dialog opens at 00:00.
        assertEquals("00:00", picked());
        // Sets the pickers and taps OK.
        pick(7, 30);
        assertEquals("07:30", text(main, "setting_device_start_time"));
        assertEquals("07:30", AppContent.getInstance().getString("device_start_time"));
        // Setting a time also checks the schedule's box.
        assertTrue(checked(main, "setting_device_cb"));
        // The time 07:30 appears as \7\36 (octal 36 is 30).
        assertEquals("ALARM\0\1\0\7\36\0\0", string(speaker.lastFrame(SpeakerStandIn.ALARM)));
        AppHost.click(main, "setting_device_start_time"); // the dialog starts at the set time
        assertEquals("07:30", picked());
        tap("dialog_time_select_cancel");
        AppHost.click(main, "setting_play_end_time");
        pick(22, 5);
        // This frame leads with \2 instead of \0, and 22:05 sits in the last two bytes as \26\5
        // (octal 26 is 22).
        assertEquals("ALARM\2\1\0\0\0\26\5", string(speaker.lastFrame(SpeakerStandIn.ALARM)));
        // A long press on a set time vibrates and offers to clear it.
        main.findViewById(id(main, "setting_play_end_time")).performLongClick();
        AppHost.idle();
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // The long press vibrates for 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        // Confirming clears the time, unchecks the box and sends a zeroed frame.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", text(main, "setting_play_end_time"));
        assertEquals("", AppContent.getInstance().getString("play_end_time"));
        assertFalse(checked(main, "setting_play_cb"));
        assertEquals("ALARM\2\0\0\0\0\0\0", string(speaker.lastFrame(SpeakerStandIn.ALARM)));
        // With no times set, tapping the box leaves it unchecked.
        AppHost.click(main, "setting_play_cb"); // no times: it stays off
        assertFalse(checked(main, "setting_play_cb"));
        AppHost.click(main, "setting_device_cb");
        // Unchecking keeps 07:30 in the frame and flips only the second byte to \0.
        assertEquals("ALARM\0\0\0\7\36\0\0", string(speaker.lastFrame(SpeakerStandIn.ALARM)));
        assertEquals(5, speaker.frames(SpeakerStandIn.ALARM).size());
        // The next start shows the saved times.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("07:30", text(again, "setting_device_start_time"));
        assertTrue(checked(again, "setting_device_cb"));
        assertEquals("", text(again, "setting_play_end_time"));
    }

    @Test
    public void scheduleSongIsPickedFromTheLocalList() throws Exception {
        speaker("1234", false);
        // Added after speaker(), which installs the phone.
        PhoneStandIn.addSong("晴天", "周杰伦", 269000);
        PhoneStandIn.addSong("Yesterday", "The Beatles", 125000);
        Activity main = settings();
        AppHost.click(main, "setting_play_music");
        Activity list = AppHost.follow(main, 1000);
        // The extra tells the list screen it is picking the schedule song.
        assertEquals("SETTING_PLAY_MUSIC", list.getIntent().getStringExtra("SETTING_PLAY_MUSIC"));
        RecyclerView songs = list.findViewById(id(list, "play_list_queue"));
        // Row 1 is "Yesterday", the second song added.
        songs.getChildAt(1).performClick();
        AppHost.idle();
        assertTrue(list.isFinishing());
        // The list finishing does not resume main, so back() makes it show the pick.
        back(main);
        assertEquals("Yesterday", text(main, "setting_play_music"));
    }

    @Test
    public void devicePasswordIsSwitchedAndChanged() throws Exception {
        SpeakerStandIn speaker = speaker("1234", false);
        Activity main = settings();
        AppHost.click(main, "setting_password_cb");
        // Before connecting, the box only gives a toast.
        assertEquals("设备未连接，请先连接设备", toast());
        connectFromSettings(main, speaker);
        AppHost.click(main, "password_ed");
        // The password field requires the password to be switched on first.
        assertEquals("请先开启密码", toast());
        AppHost.click(main, "setting_password_cb");
        // Tapping the box opens the password dialog and leaves it unchecked until the right key is
        // given.
        assertFalse(checked(main, "setting_password_cb")); // only the right password switches it
        type("password_ed", "0000");
        tap("dialog_password_ok");
        assertEquals("密码错误", toast());
        type("password_ed", "1234");
        tap("dialog_password_ok");
        assertNull(dialog());
        assertTrue(checked(main, "setting_password_cb"));
        // Switching on sends the current key followed by \1\0.
        assertEquals("INPUT KEY:1234\1\0", string(speaker.lastFrame(SpeakerStandIn.KEY)));
        assertTrue(speaker.keyEnabled);
        AppHost.click(main, "password_ed");
        type("password_ed", "5678");
        type("password_ed_again", "5678");
        tap("dialog_password_ok");
        assertEquals("5678", text(main, "password_ed"));
        assertEquals("5678", AppContent.getInstance().getString("DEVICE_PASSWORD"));
        assertEquals("5678", speaker.key);
        // Lets the GET KEY that follows the change arrive.
        AppHost.pass(50);
        // The first GET KEY comes from the connect, then come the switch-on, the change (ending
        // \1\1) and a new GET KEY.
        assertEquals("[GET KEY, INPUT KEY:1234\1\0, INPUT KEY:5678\1\1, GET KEY]", frames(speaker, SpeakerStandIn.KEY));
        assertTrue(speaker.frames(SpeakerStandIn.ALARM).isEmpty()); // the field sends no schedule
    }

    @Test
    public void speakerIsRenamed() throws Exception {
        SpeakerStandIn speaker = speaker("1234", false);
        Activity main = settings();
        assertNotEquals(View.VISIBLE, main.findViewById(id(main, "modify_name")).getVisibility());
        connectFromSettings(main, speaker);
        AppHost.click(main, "modify_name");
        // An empty name is refused by a toast.
        tap("dialog_password_ok");
        assertEquals("名称不能为空", toast());
        type("password_ed", "客厅音箱"); // 12 bytes
        tap("dialog_password_ok");
        assertEquals("名称太长了", toast());
        type("password_ed", "客厅");
        tap("dialog_password_ok");
        assertNull(dialog());
        // 客厅 is six bytes in UTF-8, matching the leading \6; each byte reads as one char here.
        assertEquals("[\6\u00ff\u00e5\u00ae\u00a2\u00e5\u008e\u0085]", frames(speaker, SpeakerStandIn.NAME));
        // The new name reaches the view asynchronously, so it is polled for up to 2000 ms.
        AppHost.waitFor(() -> "客厅".equals(text(main, "setting_device_name")), 2000);
        assertEquals("客厅", text(main, "setting_device_name"));
    }

    @Test
    public void pageFollowsTheLink() throws Exception {
        // Key "1122" with its check enabled, so the page shows the password switched on after the
        // connect.
        SpeakerStandIn speaker = speaker("1122", true);
        Activity main = settings();
        connectFromSettings(main, speaker);
        assertEquals("AI音箱", text(main, "setting_device_name"));
        assertTrue(checked(main, "setting_password_cb"));
        assertEquals(View.VISIBLE, main.findViewById(id(main, "modify_name")).getVisibility());
        // The connect sends exactly one status request.
        assertEquals("[GET STATS]", frames(speaker, SpeakerStandIn.STATUS));
        AppHost.click(main, "password_ed");
        assertNotNull(dialog());
        // Dropping the link resets the name and closes the open dialog.
        speaker.dropLink();
        AppHost.idle();
        assertEquals("未连接设备", text(main, "setting_device_name"));
        assertNull(dialog());
    }

    @Test
    public void clockIsSentWhileAScheduleIsOn() throws Exception {
        SpeakerStandIn speaker = speaker("1234", false);
        Activity welcome = AppHost.welcome();
        TestScheduler clock = new TestScheduler(); // the app's timers from the main screen on
        // Installed after the welcome screen, so only timers created from the main screen on run
        // on the TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity main = AppHost.follow(welcome, 5000);
        AppHost.click(main, "menu_bottom_setting_btn");
        Activity scan = openScan(main);
        // Connects by hand rather than with connect(), because the GET KEY waits on the
        // TestScheduler and polling would not advance it.
        scan(scan).getChildAt(0).performClick();
        AppHost.idle();
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS); // GET KEY
        AppHost.pass(50);
        assertTrue(scan.isFinishing());
        // One 30-second step of the test clock.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        AppHost.pass(200);
        assertTrue(speaker.isConnected());
        assertTrue(speaker.frames(SpeakerStandIn.ALARM).isEmpty()); // no schedule: no clock
        AppHost.click(main, "setting_play_start_time");
        pick(8, 0);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        // Setting 8:00 sends one schedule frame; the next 30-second step adds a clock frame, which
        // makes two.
        assertTrue(AppHost.waitFor(() -> speaker.frames(SpeakerStandIn.ALARM).size() == 2, 2000));
        byte[] tick = speaker.lastFrame(SpeakerStandIn.ALARM);
        // Only the first five bytes are compared, since the rest carry the current time.
        assertEquals("ALARM", string(Arrays.copyOf(tick, 5)));
        assertEquals(8, tick.length); // hour, minute, second
    }

    private static boolean checked(Activity activity, String idName) {
        return ((CheckBox) activity.findViewById(id(activity, idName))).isChecked();
    }

    /**
     * Joins the frames in the same format as List.toString.
     */
    private static String frames(SpeakerStandIn speaker, java.util.UUID channel) {
        StringBuilder all = new StringBuilder();
        for (byte[] frame : speaker.frames(channel)) {
            all.append(all.length() == 0 ? "" : ", ").append(string(frame));
        }
        return "[" + all + "]";
    }

    private static NumberPickerView picker(String idName) {
        Dialog dialog = dialog();
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName()));
    }

    private static String picked() {
        // getContentByCurrValue returns the displayed text, such as "07".
        return picker("picker_hour").getContentByCurrValue() + ":" + picker("picker_minute").getContentByCurrValue();
    }

    private static void pick(int hour, int minute) {
        // The values are set directly, without scrolling, before OK is tapped.
        picker("picker_hour").setValue(hour);
        picker("picker_minute").setValue(minute);
        tap("dialog_time_select_ok");
    }
}
