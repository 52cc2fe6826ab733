/*
 * Each test installs three songs, starts a SpeakerStandIn with key 1234, turns Bluetooth on and
 * launches the app. connect() and play() then drive the UI to a connected speaker and an open
 * PlayMusicActivity. Views are found by id name through MusicTest's helpers, and the speaker side
 * is checked through what SpeakerStandIn records: the last frame per channel, volume, deviceOn and
 * auxOn. Calling connect() before play() matters, because the volume bar and the switches behave
 * differently once the speaker is connected.
 */
package com.cyleto.aistereo.music;

import static com.cyleto.aistereo.music.MusicTest.playing;
import static com.cyleto.aistereo.music.MusicTest.service;
import static com.cyleto.aistereo.music.MusicTest.tapRow;
import static com.cyleto.aistereo.music.MusicTest.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.EqEquilizerAcvitity;
import com.cyleto.aistereo.activity.PlayMusicActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.hosts.SpeakerStandIn;
import com.cyleto.aistereo.player.PlayerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The player screen and the equalizer, from the app's start, with the speaker stand-in connected
 * through the scan screen where the job needs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerTest {

    SpeakerStandIn speaker;
    Activity main;

    @Before
    public void start() {
        PhoneStandIn.install();
        PhoneStandIn.addSong("晴天", "周杰伦", 269000);
        PhoneStandIn.addSong("Yesterday", "The Beatles", 125000);
        PhoneStandIn.addSong("月亮代表我的心", "邓丽君", 208000);
        speaker = new SpeakerStandIn("00:11:22:33:44:55", "AI音箱", "1234", false);
        speaker.start();
        // With the adapter already on, the scan screen does not ask to turn Bluetooth on;
        // SpeakerConnectionTest shows that dialog when the adapter is off.
        BluetoothAdapter.getDefaultAdapter().enable(); // the phone's Bluetooth is on
        main = AppHost.launch();
    }

    /** Settings → the device row → scan → tap the speaker, then back to the music tab. */
    void connect() {
        AppHost.click(main, "menu_bottom_setting_btn");
        AppHost.click(main, "setting_device_name_layout");
        Activity scan = AppHost.follow(main, 1000);
        AppHost.click(scan, "scan_view");
        RecyclerView devices = (RecyclerView) view(scan, "scan_device_list");
        // Waits up to 2 seconds for the advertising speaker to show as a row, then up to 3 seconds
        // after the tap for the connection.
        assertTrue(AppHost.waitFor(() -> devices.getAdapter().getItemCount() > 0, 2000));
        tapRow(scan, "scan_device_list", 0);
        assertTrue(AppHost.waitFor(() -> AppContent.getInstance().playerState.connected, 3000));
        AppHost.pass(500);
        // Each call removes one started intent from main's queue, so the empty body still does the
        // work: it drains what the scan screen started, so later follow calls do not pick those
        // intents up.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the phone's Bluetooth settings, which the scan screen opens for the audio link
        }
        AppHost.click(main, "menu_bottom_music_btn");
    }

    /** Plays a local song from the list and follows to the player it opens. */
    PlayMusicActivity play(int row, String title) {
        AppHost.click(main, "local_play_list");
        Activity local = AppHost.follow(main, 1000);
        tapRow(local, "play_list_queue", row);
        playing(title);
        PlayMusicActivity player = (PlayMusicActivity) AppHost.follow(local, 2000);
        AppHost.pass(300);
        return player;
    }

    static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /**
     * Gives the resource id the drawable was made from, so icons can be compared with R.mipmap
     * values.
     */
    static int icon(Activity activity, String id) {
        return shadowOf(((ImageView) view(activity, id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger put down on the bar at `from` of its width, moved to `to`, and lifted. */
    static void drag(View bar, float from, float to) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float left = bar.getPaddingLeft();
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left + width * from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, left + width * to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, left + width * to, y, 0));
        AppHost.idle();
    }

    @Test
    public void playerShowsTheSongItsProgressAndTheSwitches() {
        // A 64×64 PNG registered under this album-art uri is what the screen should load for
        // Yesterday.
        Bitmap art = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(AppContent.getInstance().getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/audio/albumart/2"), () -> new ByteArrayInputStream(png.toByteArray()));
        connect();
        PlayMusicActivity player = play(1, "Yesterday");
        assertEquals("Yesterday-The Beatles", text(player, "music_name"));
        ImageView album = (ImageView) view(player, "album_iv");
        assertTrue(AppHost.waitFor(() -> album.getDrawable() instanceof BitmapDrawable, 3000));
        // Scaled to fit the view: 440 pixels wide whatever the art's size.
        assertEquals(440, ((BitmapDrawable) album.getDrawable()).getBitmap().getWidth()); // the art cropped to the view
        View background = view(player, "layout_background"); // the art blurred on a third of its size
        // The background's bitmap is one third of the art's width, 64 / 3 = 21 pixels with integer
        // division.
        assertTrue(AppHost.waitFor(() -> ((BitmapDrawable) background.getBackground()).getBitmap().getWidth() == 64 / 3, 3000));
        assertEquals(R.mipmap.music_play, icon(player, "play_btn_center_iv"));
        // The right-hand time is the duration: 125000 ms is 2 min 5 s.
        assertEquals("02:05", text(player, "play_time_right_tv"));
        AppHost.pass(1200);
        assertTrue(((SeekBar) view(player, "music_play_sb")).getProgress() > 0);
        // After 1.2 seconds of playback the elapsed time shows one whole second.
        assertEquals("00:01", text(player, "play_time_left_tv"));
        // Coming back to the screen asks the speaker for its switches, and changes nothing else.
        assertEquals("GET STATS", new String(speaker.lastFrame(SpeakerStandIn.STATUS), StandardCharsets.US_ASCII));
        assertTrue(((CheckBox) view(player, "music_device_cb")).isChecked());
        assertFalse(((CheckBox) view(player, "music_aux_cb")).isChecked());
        playing("Yesterday");
    }

    @Test
    public void transportButtonsAndPlayModeCycle() {
        PlayMusicActivity player = play(0, "晴天");
        AppHost.pass(1000);
        AppHost.click(player, "play_btn_center_iv");
        assertTrue(AppHost.waitFor(() -> !service().isPlaying(), 1000));
        // Paused, the center button shows music_pause, and the position has gone past the first
        // second.
        assertEquals(R.mipmap.music_pause, icon(player, "play_btn_center_iv"));
        int paused = service().getPosition();
        assertTrue(paused >= 1000);
        AppHost.click(player, "play_btn_center_iv");
        playing("晴天");
        // Resuming continues from the paused position instead of starting the song over.
        assertTrue(service().getPosition() >= paused); // goes on where it was paused
        AppHost.click(player, "play_btn_right_iv");
        playing("Yesterday");
        AppHost.click(player, "play_btn_left_iv");
        playing("晴天");
        AppHost.pass(200);
        assertEquals("晴天-周杰伦", text(player, "music_name"));

        String[] tips = {"单曲循环", "随机播放", "列表循环"};
        int[] icons = {R.mipmap.music_player_mode_single, R.mipmap.music_player_mode_random, R.mipmap.music_player_mode_loop};
        for (int i = 0; i < 3; i++) {
            AppHost.click(player, "play_mode_iv");
            assertEquals(tips[i], ShadowToast.getTextOfLatestToast());
            assertEquals(icons[i], icon(player, "play_mode_iv"));
            // The three clicks go from list loop to single, random and back, so the mode saved
            // under musicplaymode is 1, 2 and then 0.
            assertEquals((i + 1) % 3, AppContent.getInstance().getInt("musicplaymode", -1));
        }
    }

    @Test
    public void seekPreviewsTheTimeAndMovesThePlayback() {
        PlayMusicActivity player = play(1, "Yesterday");
        SeekBar bar = (SeekBar) view(player, "music_play_sb");
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Finger down at the middle of the track: while it is held, the left time previews the
        // bar's progress.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + width / 2, y, 0));
        assertEquals(com.cyleto.aistereo.utils.TimeUtils.formatDuration(bar.getProgress()), text(player, "play_time_left_tv"));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getPaddingLeft() + width / 2, y, 0));
        AppHost.idle();
        // Letting go seeks the player to about half of 125000 ms, within 2 seconds.
        assertTrue(Math.abs(service().getPosition() - 62500) < 2000);
    }

    @Test
    public void volumeDrivesThePhoneUnlessTheSpeakerIsConnected() {
        AudioManager audio = (AudioManager) AppContent.getInstance().getSystemService(Context.AUDIO_SERVICE);
        PlayMusicActivity player = play(1, "Yesterday");
        SeekBar bar = (SeekBar) view(player, "volume_sb");
        // With no speaker the bar drives the phone's music stream, so its maximum is that stream's
        // maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        drag(bar, 0.1f, 0.5f);
        assertEquals(bar.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // A volume change made outside the app arrives as this broadcast and moves the bar to 2.
        player.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        AppHost.idle();
        assertEquals(2, bar.getProgress());
        player.finish();

        connect();
        player = play(2, "月亮代表我的心");
        bar = (SeekBar) view(player, "volume_sb");
        // Once connected the bar is scaled 0 to 15 and starts from appVolume; dragging to 0.8
        // gives 0.8 × 15 = 12, which goes to the speaker while the phone's stream stays at 2.
        assertEquals(15, bar.getMax());
        assertEquals(AppContent.getInstance().playerState.appVolume, bar.getProgress());
        drag(bar, 0.5f, 0.8f);
        assertEquals(12, bar.getProgress());
        assertTrue(AppHost.waitFor(() -> speaker.volume == 12, 1000));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The broadcast does not pull the bar back to the phone's volume while the speaker is
        // connected.
        player.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        AppHost.idle();
        assertEquals(12, bar.getProgress());
    }

    @Test
    public void deviceAndAuxSwitchesGoToTheSpeaker() {
        connect();
        PlayMusicActivity player = play(1, "Yesterday");
        // Unchecking the device switch turns the speaker's device off; turning aux on also stops
        // the phone's playback.
        AppHost.click(player, "music_device_cb");
        assertTrue(AppHost.waitFor(() -> !speaker.deviceOn, 1000));
        AppHost.click(player, "music_aux_cb");
        assertTrue(AppHost.waitFor(() -> speaker.auxOn, 1000));
        assertTrue(AppHost.waitFor(() -> !service().isPlaying(), 1000));
        AppHost.pass(200);
        assertFalse(((CheckBox) view(player, "music_device_cb")).isChecked());
        assertTrue(((CheckBox) view(player, "music_aux_cb")).isChecked());
    }

    @Test
    public void equalizerPresetsAndCustomBands() {
        connect();
        PlayMusicActivity player = play(1, "Yesterday");
        AppHost.click(player, "rhythm_iv");
        EqEquilizerAcvitity eq = (EqEquilizerAcvitity) AppHost.follow(player, 1000);
        String[] bars = {"eq_seekbar1", "eq_seekbar2", "eq_seekbar3", "eq_seekbar4", "eq_seekbar5", "eq_seekbar6", "eq_seekbar7", "eq_seekbar8"};
        // Row 1 is the preset whose bands must match presetBassBoost; selecting it sends the
        // two-byte frame checked below.
        tapRow(eq, "equilizer_list", 1);
        RecyclerView rows = (RecyclerView) view(eq, "equilizer_list");
        assertEquals(eq.getColorCompat(R.color.eq_item_select),
                ((ColorDrawable) rows.findViewHolderForAdapterPosition(1).itemView.getBackground()).getColor());
        assertTrue(AppHost.waitFor(() -> speaker.lastFrame(SpeakerStandIn.EQUALIZER) != null, 1000));
        assertArrayEquals(new byte[]{1, 1}, speaker.lastFrame(SpeakerStandIn.EQUALIZER));
        for (int i = 0; i < 8; i++) {
            assertEquals(PlayerState.presetBassBoost[i], ((SeekBar) view(eq, bars[i])).getProgress());
        }
        // The user raises the first band and saves: the custom row is chosen and its bands sent.
        View first = view(eq, bars[0]);
        long now = SystemClock.uptimeMillis();
        // Touches the vertical bar at 20/24 of its track up from the bottom padding, so progress
        // becomes 20. With a 240 px bar and no padding, y = 240 − 240 × 20 / 24 = 40.
        first.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, first.getHeight() - first.getPaddingBottom() - (first.getHeight() - first.getPaddingTop() - first.getPaddingBottom()) * 20 / 24f, 0));
        assertEquals(20, ((SeekBar) first).getProgress());
        AppHost.click(eq, "lb_eq_save_btn");
        // Saving sends a 9-byte frame in which 20, band one's new value, is the second byte, and
        // eqPreset becomes 255.
        assertTrue(AppHost.waitFor(() -> speaker.lastFrame(SpeakerStandIn.EQUALIZER).length == 9, 1000));
        assertArrayEquals(new byte[]{2, 20, 13, 13, 10, 8, 8, 13, 14}, speaker.lastFrame(SpeakerStandIn.EQUALIZER));
        assertEquals(255, AppContent.getInstance().playerState.eqPreset);

        AppHost.click(eq, "title_layout_left_iv");
        AppHost.click(player, "rhythm_iv");
        eq = (EqEquilizerAcvitity) AppHost.follow(player, 1000);
        // Reopening the screen shows the saved custom band rather than the preset's.
        assertEquals(20, ((SeekBar) view(eq, bars[0])).getProgress());
        AppHost.click(eq, "lb_eq_reset_btn");
        // Reset sends every band as 12.
        assertTrue(AppHost.waitFor(() -> speaker.lastFrame(SpeakerStandIn.EQUALIZER)[1] == 12, 1000));
        assertArrayEquals(new byte[]{2, 12, 12, 12, 12, 12, 12, 12, 12}, speaker.lastFrame(SpeakerStandIn.EQUALIZER));
    }
}
