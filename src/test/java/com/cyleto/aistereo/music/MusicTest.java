/*
 * Drives the app under Robolectric from its start and checks what LocalMusicService plays and how
 * the music page and its lists show it. Every test first gets three songs through PhoneStandIn,
 * and any saved preferences (RECENT_MUSIC_LIST, musicplaymode, lastItem) must be written before
 * AppHost.launch, because they stand for an earlier run that the app reads when it starts.
 * Playback is judged in two places: the service's private mediaPlayer, read by reflection and
 * inspected through ShadowMediaPlayer, and the page's indicator, through its private running flag.
 * The static helpers view, tapRow, playing and service are shared with PlayerTest, so changing
 * their behaviour affects both classes.
 */
package com.cyleto.aistereo.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.LocalMusicListActivity;
import com.cyleto.aistereo.activity.MusicItemSetActivity;
import com.cyleto.aistereo.activity.PlayMusicActivity;
import com.cyleto.aistereo.activity.RecentMusicListActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.service.LocalMusicService;
import com.cyleto.aistereo.ui.MainMusicFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The music page, the local, recent and song-set lists, and the playback service's rules, driven
 * from the app's start on songs put in the phone's media store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicTest {

    /**
     * Runs before every test, so each test starts from the same three songs; the tests rely on
     * them sitting at local indexes 0, 1 and 2 in this order, with the paths
     * /sdcard/Music/song1.mp3 to song3.mp3 that saveRecent and the failure test build.
     */
    @Before
    public void songs() {
        // Called first so the songs are added to an emptied store; randomNextOnAPhoneWithoutSongs
        // calls it again on its own to get a phone with no songs at all.
        PhoneStandIn.install();
        PhoneStandIn.addSong("晴天", "周杰伦", 269000);
        PhoneStandIn.addSong("Yesterday", "The Beatles", 125000);
        PhoneStandIn.addSong("月亮代表我的心", "邓丽君", 208000);
    }

    /**
     * Looked up on every call, not kept in a field, so helpers and waitFor lambdas always see the
     * musicService that AppContent holds at that moment.
     */
    static LocalMusicService service() {
        return AppContent.getInstance().musicService;
    }

    /**
     * Resolves the view by its resource name through getIdentifier, so tests can use layout id
     * names as strings; an unknown name gives id 0 and no view, and the caller then fails with a
     * null.
     */
    static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Taps row `position` of the list with this id name, where the row listens. */
    static void tapRow(Activity activity, String listId, int position) {
        RecyclerView list = (RecyclerView) view(activity, listId);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be on screen; the tap goes to the first view in the row that has a listener, and
        // idle lets the resulting work run.
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
        AppHost.idle();
    }

    /**
     * Depth-first search for the view that really takes the click: the loop stops at once if this
     * view has a listener or is not a ViewGroup, otherwise each child's subtree is searched and
     * the first hit returned. For a row layout with no listener that holds a TextView and a
     * FrameLayout with one, the FrameLayout is returned; if nothing listens, the view itself comes
     * back and performClick on it does nothing.
     */
    static View clickable(View view) {
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = clickable(((ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    /** Waits until the service has started the song with this title on its player. */
    public static void playing(String title) {
        // All three must hold within 3 seconds: the current index names this title, the player is
        // STARTED, and its data source is the song's url, or its uri when there is no url. Only
        // checking the index would pass before the player had really been given the file. The
        // title is the failure message.
        assertTrue(title, AppHost.waitFor(() -> {
            // getSong can give null, for example when nothing has been chosen yet, which the null
            // check covers.
            MP3Info song = service().getSong(service().getCurrentIndex());
            ShadowMediaPlayer player = shadowOf(mediaPlayer());
            return song != null && title.equals(song.getName()) && player.getState() == ShadowMediaPlayer.State.STARTED
                    && DataSource.toDataSource(song.getUrl() != null ? song.getUrl() : song.getUri()).equals(player.getDataSource());
        }, 3000));
    }

    static MediaPlayer mediaPlayer() {
        try {
            // Reads the private field by name; if it is renamed, every playing check fails with
            // this AssertionError instead of a wrong answer.
            Field field = LocalMusicService.class.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            return (MediaPlayer) field.get(service());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The local songs as the media store lists them, saved as the recent list of an earlier run. */
    static void saveRecent(int... localIndexes) {
        // Builds entries carrying only url and name, as the JSON of a saved recent list. Index 3,
        // Zebra, is only meaningful when a test has added that song. For example saveRecent(2, 0)
        // saves 月亮代表我的心 at song3.mp3 and then 晴天 at song1.mp3, in that order.
        List<MP3Info> recent = new ArrayList<>();
        for (int i : localIndexes) {
            MP3Info song = new MP3Info();
            song.setUrl("/sdcard/Music/song" + (i + 1) + ".mp3");
            song.setName(new String[]{"晴天", "Yesterday", "月亮代表我的心", "Zebra"}[i]);
            recent.add(song);
        }
        // Has to come before AppHost.launch, since the app reads RECENT_MUSIC_LIST when it starts.
        AppContent.getInstance().put("RECENT_MUSIC_LIST", JSON.toJSONString(recent));
    }

    static List<String> names(List<MP3Info> songs) {
        List<String> names = new ArrayList<>();
        for (MP3Info song : songs) {
            names.add(song.getName());
        }
        return names;
    }

    /** Whether the music page's play indicator is animating. */
    static boolean animating(Activity main) {
        View indicator = view(main, "music_indicator");
        try {
            // getDeclaredField searches only the runtime class itself, so running must be declared
            // on the indicator's own class, not inherited from a parent class.
            Field running = indicator.getClass().getDeclaredField("running");
            running.setAccessible(true);
            return running.getBoolean(indicator);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void musicPageTabsAndIndicator() throws Exception {
        Activity main = AppHost.launch();
        ViewPager pages = (ViewPager) view(main, "music_view_page");
        // The two title buttons select ViewPager pages 1 and 0.
        AppHost.click(main, "music_title_right_button");
        assertEquals(1, pages.getCurrentItem());
        AppHost.click(main, "music_title_left_button");
        assertEquals(0, pages.getCurrentItem());

        // Tapped before any song has been chosen, so the player shows the placeholder name and
        // artist checked below.
        AppHost.click(main, "music_indicator"); // nothing chosen yet: the player says so
        Activity player = AppHost.follow(main, 1000);
        AppHost.pass(200);
        assertEquals("暂无歌曲-未知歌手", ((TextView) view(player, "music_name")).getText().toString());

        assertFalse(animating(main));
        service().playAt(0);
        playing("晴天");
        assertTrue(AppHost.waitFor(() -> animating(main), 1000));
        // The song is playing at this point, so the toggle pauses it and the indicator has to stop
        // within a second.
        service().togglePlayback();
        assertTrue(AppHost.waitFor(() -> !animating(main), 1000));
    }

    @Test
    public void musicPageViewMadeAgainKeepsItsPagesAndEvents() throws Exception {
        Activity main = AppHost.launch();
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment page = fragments.getFragments().stream().filter(f -> f instanceof MainMusicFragment).findFirst().get();
        // Detach destroys the fragment's view but keeps the fragment; attach builds the view
        // again. The checks below prove that the pager adapter, the play-state event and the list
        // button all work on the new view, not only on the first one.
        fragments.beginTransaction().detach(page).commitNow(); // its view goes, the page stays
        fragments.beginTransaction().attach(page).commitNow();
        AppHost.idle();
        assertEquals(2, ((ViewPager) view(main, "music_view_page")).getAdapter().getCount());
        service().playAt(0);
        assertTrue(AppHost.waitFor(() -> animating(main), 1000));
        AppHost.click(main, "local_play_list");
        assertTrue(AppHost.follow(main, 1000) instanceof LocalMusicListActivity);
    }

    @Test
    public void homeListShowsCountsAndTopRecentSongsAndOpensTheLists() {
        saveRecent(2, 0);
        Activity main = AppHost.launch();
        List<String> texts = AppHost.texts(main.getWindow().getDecorView());
        // In the home list each label's count is the next text: 3 local songs, and 2 recent ones
        // taken from the saved list.
        assertEquals("3", texts.get(texts.indexOf("本地音乐") + 1));
        assertEquals("2", texts.get(texts.indexOf("最近播放") + 1));
        assertTrue(texts.indexOf("月亮代表我的心") < texts.indexOf("晴天"));

        // Row 1 is 晴天, the second entry of the saved list [月亮代表我的心, 晴天].
        tapRow(main, "recent_play_three_list", 1);
        playing("晴天");
        // The song moves to the front of both recent lists, without a second copy.
        assertEquals(List.of("晴天", "月亮代表我的心"), names(AppContent.getInstance().playerState.recentMusicList));
        assertEquals(List.of("晴天", "月亮代表我的心"), names(AppContent.getInstance().playerState.playQueue));

        AppHost.click(main, "local_play_list");
        assertTrue(AppHost.follow(main, 1000) instanceof LocalMusicListActivity);
        AppHost.click(main, "recent_play_ly");
        assertTrue(AppHost.follow(main, 1000) instanceof RecentMusicListActivity);
    }

    @Test
    public void localRowPlaysTheSongAndOpensThePlayer() {
        saveRecent(2, 0);
        Activity main = AppHost.launch();
        // Row 0 is 月亮代表我的心; after it plays, the local list's row 1 should switch playback to
        // Yesterday and open the player.
        tapRow(main, "recent_play_three_list", 0); // the recent list becomes the playlist
        playing("月亮代表我的心");
        AppHost.click(main, "local_play_list");
        Activity local = AppHost.follow(main, 1000);
        tapRow(local, "play_list_queue", 1);
        playing("Yesterday");
        Activity player = AppHost.follow(local, 2000);
        assertTrue(player instanceof PlayMusicActivity);
        AppHost.click(local, "title_layout_left_iv");
        assertTrue(local.isFinishing());
    }

    @Test
    public void sideBarJumpsToTheTouchedLetter() {
        // Sixteen more songs, A to P, make the list longer than the screen, so a jump to Y has to
        // scroll.
        for (char c = 'A'; c <= 'P'; c++) {
            PhoneStandIn.addSong(c + "song", "X", 1000);
        }
        Activity main = AppHost.launch();
        AppHost.click(main, "local_play_list");
        Activity local = AppHost.follow(main, 1000);
        RecyclerView list = (RecyclerView) view(local, "play_list_queue");
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        View bar = view(local, "songename_sideBar");
        // Touches the middle of Y's cell, taking the bar to be 27 equal cells: Y is cell 24 from
        // A, so y = height × 24.5 / 27, which is 490 for a 540-pixel bar.
        float y = bar.getHeight() * ('Y' - 'A' + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        AppHost.idle();
        int yesterday = names(AppContent.getInstance().playerState.localMusicList).indexOf("Yesterday");
        assertTrue(layout.findLastVisibleItemPosition() >= yesterday && layout.findFirstVisibleItemPosition() <= yesterday);
        // Yesterday must be on screen and the list must have moved away from its top.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void settingsPickTheScheduleSong() {
        Activity main = AppHost.launch();
        AppHost.click(main, "menu_bottom_setting_btn");
        // Opened from settings, the local list works as a picker: tapping row 2 closes it and
        // saves that song as JSON under SETTING_PLAY_MUSIC without starting playback.
        AppHost.click(main, "setting_play_music");
        Activity local = AppHost.follow(main, 1000);
        tapRow(local, "play_list_queue", 2);
        assertTrue(local.isFinishing());
        assertEquals("月亮代表我的心", JSON.parseObject(AppContent.getInstance().getString("SETTING_PLAY_MUSIC"), MP3Info.class).getName());
        assertFalse(service().isPlaying());
    }

    @Test
    public void recentRowPlaysFromTheRecentList() {
        // Saved order is [Yesterday, 月亮代表我的心, 晴天], so row 2 is 晴天; playing it brings it to the
        // front: [晴天, Yesterday, 月亮代表我的心].
        saveRecent(1, 2, 0);
        Activity main = AppHost.launch();
        AppHost.click(main, "recent_play_ly");
        Activity recent = AppHost.follow(main, 1000);
        tapRow(recent, "play_list_queue", 2);
        playing("晴天");
        assertTrue(AppHost.follow(recent, 2000) instanceof PlayMusicActivity);
        // The recent list is now the playlist: next goes on in it.
        service().playNext(true);
        playing("Yesterday");
        main.recreate(); // turned: the saved list is read again, the top three stay three
        AppHost.idle();
        assertEquals(List.of("Yesterday", "晴天", "月亮代表我的心"), names(AppContent.getInstance().playerState.playQueue));
    }

    @Test
    public void songSetRowPlaysTheSetOrTogglesThePlayingSong() {
        Activity main = AppHost.launch();
        // The set is local songs 1 and 2, [Yesterday, 月亮代表我的心]; the extra names must match exactly
        // what MusicItemSetActivity reads.
        ArrayList<MP3Info> set = new ArrayList<>(AppContent.getInstance().playerState.localMusicList.subList(1, 3));
        Intent intent = new Intent(main, MusicItemSetActivity.class).putExtra("title", "歌单").putExtra("data", set)
                .putExtra("postion", 0).putExtra("source", "host").putExtra("currentplay", false);
        Activity songs = Robolectric.buildActivity(MusicItemSetActivity.class, intent).setup().get();
        tapRow(songs, "music_set_ry", 1);
        playing("月亮代表我的心");
        // A second tap on the row already playing pauses it, and a third tap starts it again,
        // rather than restarting the set.
        tapRow(songs, "music_set_ry", 1);
        assertTrue(AppHost.waitFor(() -> !service().isPlaying(), 1000));
        tapRow(songs, "music_set_ry", 1);
        playing("月亮代表我的心");
        tapRow(songs, "music_set_ry", 0);
        playing("Yesterday");
        AppHost.click(songs, "title_music_item_right");
        assertTrue(AppHost.follow(songs, 1000) instanceof PlayMusicActivity);
    }

    @Test
    public void nextAndPreviousFollowThePlayMode() {
        AppHost.launch();
        LocalMusicService music = service();
        music.playAt(2);
        playing("月亮代表我的心");
        // Modes as PlayerTest's icon cycle shows them: 0 is list loop, 1 single and 2 random; this
        // starts in mode 0, so next after the last song wraps to index 0.
        music.playNext(true); // list loop: past the end to the first
        playing("晴天");
        music.playPrevious(); // before the first to the last
        playing("月亮代表我的心");

        music.setPlayMode(1); // single: a song that ends plays again, the user's next moves on
        music.playAt(0);
        playing("晴天");
        // 270 seconds runs past 晴天's 269000 ms, so the completion fires; in single mode the same
        // song starts again.
        ShadowLooper.idleMainLooper(270, TimeUnit.SECONDS); // the song ends
        AppHost.pass(200);
        playing("晴天");
        music.playNext(true);
        playing("Yesterday");

        // -1 is not a song index: playAt ignores it and the index stays at 1, Yesterday.
        music.playAt(-1); // no song there: nothing changes
        AppHost.pass(100);
        assertEquals(1, music.getCurrentIndex());

        music.setPlayMode(2); // random: another song
        music.playNext(false);
        // With three songs, the test expects random mode never to pick the current song again;
        // otherwise it would fail by chance about a third of the time.
        assertNotEquals(1, music.getCurrentIndex());
        playing(music.getSong(music.getCurrentIndex()).getName());
        // The chosen mode is persisted under musicplaymode, the key
        // playModeAndLastSongAreKeptForTheNextStart seeds.
        assertEquals(2, AppContent.getInstance().getInt("musicplaymode", 0));
    }

    @Test
    public void songsThatFailToPlayOrLoad() throws Exception {
        Activity main = AppHost.launch();
        // Duration 269000 ms and no preparation delay; the error is set to fire 1000 ms into
        // playback.
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(269000, 0);
        broken.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/song1.mp3"), broken);
        service().playAt(0);
        playing("晴天");
        // Idling 2 seconds runs past the error at 1000 ms; the service answers it by moving on to
        // the next song.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // it stops decoding: the next song plays
        playing("Yesterday");
        assertTrue(AppHost.waitFor(() -> animating(main), 1000));

        // Registers an IOException for song3's source, so setting that data source fails and
        // playAt(2) must leave nothing playing and the indicator still.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Music/song3.mp3"), new IOException("gone"));
        service().playAt(2);
        AppHost.pass(300);
        assertFalse(service().isPlaying());
        assertFalse("a song that can't be opened is not shown playing", animating(main));
    }

    @Test
    public void randomNextOnAPhoneWithoutSongs() {
        // Empties the three songs added in @Before; random next must then start nothing.
        PhoneStandIn.install(); // no songs
        Activity main = AppHost.launch();
        AppHost.click(main, "music_indicator");
        Activity player = AppHost.follow(main, 1000);
        AppHost.click(player, "play_mode_iv");
        // From list loop, mode 0, one tap gives single and the second random.
        AppHost.click(player, "play_mode_iv"); // random
        AppHost.click(player, "play_btn_right_iv");
        AppHost.pass(300);
        assertFalse(service().isPlaying());
    }

    @Test
    public void recentListKeepsNewestFirstAndTopThree() {
        // A fourth song, so the recent list can hold more than the three entries kept in the play
        // queue.
        PhoneStandIn.addSong("Zebra", "X", 1000);
        AppHost.launch();
        // Yesterday is played twice: it moves to the front instead of being listed twice.
        for (String title : new String[]{"晴天", "Yesterday", "月亮代表我的心", "Zebra", "Yesterday"}) {
            service().playAt(names(AppContent.getInstance().playerState.localMusicList).indexOf(title));
            playing(title);
        }
        List<String> newest = List.of("Yesterday", "Zebra", "月亮代表我的心", "晴天");
        assertEquals(newest, names(AppContent.getInstance().playerState.recentMusicList));
        // The play queue holds only the newest three, while both the recent list and its saved
        // JSON keep all four.
        assertEquals(newest.subList(0, 3), names(AppContent.getInstance().playerState.playQueue));
        assertEquals(newest, names(JSON.parseArray(AppContent.getInstance().getString("RECENT_MUSIC_LIST"), MP3Info.class)));
    }

    @Test
    public void playModeAndLastSongAreKeptForTheNextStart() {
        // Seeded before launch as if an earlier run had saved them: mode 2 shows the random icon,
        // and lastItem 1 makes the center button start Yesterday.
        AppContent.getInstance().put("musicplaymode", 2);
        AppContent.getInstance().put("lastItem", 1);
        Activity main = AppHost.launch();
        AppHost.click(main, "music_indicator");
        Activity player = AppHost.follow(main, 1000);
        AppHost.pass(200);
        assertEquals(R.mipmap.music_player_mode_random, shadowOf(((ImageView) view(player, "play_mode_iv")).getDrawable()).getCreatedFromResId());
        AppHost.click(player, "play_btn_center_iv");
        playing("Yesterday");
    }

    @Test
    public void callsAndFocusLossPause() throws Exception {
        Activity main = AppHost.launch();
        AudioManager audio = (AudioManager) AppContent.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // Another app takes audio focus before anything plays; the request that held focus is
        // kept, so the check below can see whether a new one was made.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS); // another app plays
        Object lost = shadowOf(audio).getLastAudioFocusRequest();
        service().playAt(1);
        playing("Yesterday");
        // Starting playback must ask for focus again, which shows up as a different request
        // object.
        assertTrue("asks for the focus again", AppHost.waitFor(() -> lost != shadowOf(audio).getLastAudioFocusRequest(), 1000));
        assertTrue(AppHost.waitFor(() -> animating(main), 1000));
        // Sets the ring stream to 5 before the incoming call is simulated.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        TelephonyManager phone = (TelephonyManager) AppContent.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call must pause playback and stop the indicator; going off hook and then back
        // to idle must resume Yesterday.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(service().isPlaying());
        assertTrue("the page shows the pause", AppHost.waitFor(() -> !animating(main), 1000));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        playing("Yesterday");
        assertTrue(AppHost.waitFor(() -> animating(main), 1000));

        // A later loss of focus while playing pauses, and the indicator has to follow.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service().isPlaying());
        assertTrue(AppHost.waitFor(() -> !animating(main), 1000));
    }
}
