/*
 * Runs the voice assistant end to end under Robolectric on a tall screen. setUp gives the phone
 * two songs and two contacts, starts both online services and a SpeakerStandIn, and launches
 * MainActivity. Tests connect the speaker directly, open SpeakerActivity from the speech button,
 * and feed words through StandInMicrophone. An answer counts as handled when
 * playerState.playbackStates has grown by two. Each follow-up action is triggered by calling
 * onSpeechFinish with the next utterance id. Every opened activity is kept so tearDown can
 * unregister it from the process-wide default EventBus.
 */
package com.cyleto.aistereo.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.view.View;

import com.baidu.speech.StandInMicrophone;
import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.MainActivity;
import com.cyleto.aistereo.activity.SpeakerActivity;
import com.cyleto.aistereo.activity.SpeakerMusicActivity;
import com.cyleto.aistereo.activity.SpeakerNewsActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.hosts.ChatServiceStandIn;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.hosts.SemanticQueryStandIn;
import com.cyleto.aistereo.hosts.SpeakerStandIn;
import com.cyleto.aistereo.music.MusicTest;
import com.cyleto.aistereo.service.LocalMusicService;
import com.cyleto.aistereo.view.SpeakerButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The voice assistant from the main screen's speech button, with the speaker, the phone, the
 * microphone and both online services stood in for. The speech of each answer is refused by the
 * TTS licence check; what follows a finished speech is tried by calling onSpeechFinish as the SDK
 * would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class VoiceAssistantTest {
    /**
     * Held as a field so a test can take the query service offline.
     */
    private final SemanticQueryStandIn query = new SemanticQueryStandIn();
    /**
     * Every activity a test opened, in order; tearDown walks this list.
     */
    private final List<Activity> opened = new ArrayList<>();
    private MainActivity main;
    private SpeakerActivity assistant;
    private SpeakerStandIn speaker;

    @Before
    public void setUp() throws Exception {
        StandInMicrophone.reset();
        PhoneStandIn.install();
        PhoneStandIn.addSong("晴天", "周杰伦", 269000);
        PhoneStandIn.addSong("月亮代表我的心", "邓丽君", 208000);
        PhoneStandIn.addContact("张三", "13800000001");
        PhoneStandIn.addContact("张三丰", "13800000002", "01088886666");
        query.start();
        new ChatServiceStandIn().start();
        // Started before the app launches, so the device is there to connect to.
        speaker = new SpeakerStandIn("00:11:22:33:44:55", "AI音箱", "1234", false);
        speaker.start();
        main = (MainActivity) AppHost.launch();
        opened.add(main);
    }

    @After
    public void tearDown() {
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    /** The speaker is connected directly (the scan screen's own path is another part's test). */
    private void connect() {
        // Waits up to 3 s for playerState.connected, because the connection completes
        // asynchronously.
        AppContent.getInstance().communication.connect(speaker.device);
        assertTrue(AppHost.waitFor(() -> AppContent.getInstance().playerState.connected, 3000));
    }

    private SpeakerActivity open() {
        AppHost.click(main, "menu_bottom_speech_btn");
        // follow waits up to 2 s for the activity the click starts. The screen is recorded so
        // tearDown can unregister it.
        assistant = (SpeakerActivity) AppHost.follow(main, 2000);
        opened.add(assistant);
        return assistant;
    }

    private int status() {
        // As the tests assert: 0 idle, 1 listening, 3 speaking.
        return ((SpeakerButton) assistant.findViewById(R.id.speaker_btn)).getStatus();
    }

    private List<String> chat() {
        return AppHost.texts(assistant.findViewById(R.id.speaker_chat_list));
    }

    /** Says something to the listening assistant and waits for its answer in the chat. */
    private List<String> ask(String text) {
        // The question and its answer each add one entry to playbackStates, so a growth of two
        // marks the turn as handled. The 100 ms pass lets the refused speech's callbacks run
        // before status is checked.
        int before = AppContent.getInstance().playerState.playbackStates.size();
        StandInMicrophone.say(text);
        assertTrue(AppHost.waitFor(() -> AppContent.getInstance().playerState.playbackStates.size() == before + 2, 5000));
        AppHost.pass(100);
        assertEquals("the speech is refused, the button is idle again", 0, status());
        return chat();
    }

    /**
     * The answer's speech finishes as it does once the licence passes: the music the screen paused
     * for the question is still paused then (the refused speech has resumed it, so it is paused
     * again as a new question does).
     */
    private void speechFinishedWhilePaused(String utteranceId) {
        // Tapping to listen pauses the music again, recreating the state at the moment a real
        // speech would finish.
        AppHost.click(assistant, "speaker_btn");
        assertFalse(music().isPlaying());
        assistant.onSpeechFinish(utteranceId);
        AppHost.pass(300);
    }

    private LocalMusicService music() {
        return AppContent.getInstance().musicService;
    }

    private void playLocalSong() {
        // Plays the phone's first song from the local list and waits up to 2 s for playback to
        // start.
        music().setPlaylist(AppContent.getInstance().playerState.localMusicList).playAt(0);
        assertTrue(AppHost.waitFor(() -> music().isPlaying(), 2000));
    }

    @Test
    public void opensWhileConnectedListensStopsAndExits() {
        // Not connected yet: only a toast appears and no activity is started.
        AppHost.click(main, "menu_bottom_speech_btn");
        assertEquals(main.getString(R.string.speaker_device_offline_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        connect();
        playLocalSong();
        open();
        List<String> tips = AppHost.texts(assistant.getWindow().getDecorView());
        assertTrue(tips.toString(), tips.contains(main.getString(R.string.three_tips_str)));
        assertEquals("listening", 1, status());
        assertFalse("music paused while listening", music().isPlaying());

        // No words were heard, so stopping shows the no-talk message and the paused music comes
        // back.
        AppHost.click(assistant, "speaker_btn"); // stop: nothing was heard
        assertEquals(main.getString(R.string.speaker_error_no_talk), ShadowToast.getTextOfLatestToast());
        assertEquals(0, status());
        assertTrue(AppHost.waitFor(() -> music().isPlaying(), 1000));

        AppHost.click(assistant, "speaker_btn");
        assertEquals(1, status());
        assertEquals(Arrays.asList("北京天气怎么样", "北京今天晴，气温12到25度"), ask("北京天气怎么样"));
        assertTrue("music resumed after the refused speech", music().isPlaying());
        // A synthesis finish arriving from the SDK puts the button into the speaking state (3). A
        // tap then switches it back to listening.
        assistant.onSynthesizeFinish("0"); // from behind the check: speaking
        assertEquals(3, status());
        AppHost.click(assistant, "speaker_btn"); // stop speaking, listen
        assertEquals(1, status());

        AppHost.click(assistant, "speaker_exit");
        assertTrue(assistant.isFinishing());
        // The reopened screen shows the earlier chat instead of the tips.
        open();
        assertTrue("reopened: the chat, not the tips", chat().contains("北京天气怎么样"));
    }

    @Test
    public void musicCommandsAndVolumeActAfterTheAnswer() {
        connect();
        playLocalSong();
        String first = music().getSongName();
        open();
        assertEquals(Arrays.asList("下一首", "已为您切换"), ask("下一首"));
        // The skip waits for the speech to finish, so the song is unchanged right after the
        // answer.
        assertEquals(first, music().getSongName());
        assistant.onSpeechFinish("0");
        assertTrue(AppHost.waitFor(() -> !first.equals(music().getSongName()) && music().isPlaying(), 2000));

        AudioManager audio = (AudioManager) assistant.getSystemService(Activity.AUDIO_SERVICE);
        AppHost.click(assistant, "speaker_btn");
        ask("音量调到最大");
        assistant.onSpeechFinish("1");
        // Each volume command acts on its onSpeechFinish. The minimum goes to 1, not 0, and one
        // step up or down moves by 1.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        AppHost.click(assistant, "speaker_btn");
        assertTrue(ask("音量调到最小").contains("已为您将音量调到最低"));
        assistant.onSpeechFinish("2");
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        AppHost.click(assistant, "speaker_btn");
        ask("声音大一点");
        assistant.onSpeechFinish("3");
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        AppHost.click(assistant, "speaker_btn");
        ask("声音小一点");
        assistant.onSpeechFinish("4");
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        AppHost.click(assistant, "speaker_btn");
        ask("单曲循环");
        assistant.onSpeechFinish("5");
        // 单曲循环 gives play mode 1. A spoken 下一首 still moves to another song while that mode is on.
        assertEquals(1, music().getPlayMode());
        String single = music().getSongName();
        AppHost.click(assistant, "speaker_btn");
        ask("下一首");
        assistant.onSpeechFinish("6");
        assertTrue("a voice skip leaves the repeated song", AppHost.waitFor(() -> !single.equals(music().getSongName()), 2000));

        AppHost.click(assistant, "speaker_btn");
        ask("北京天气怎么样");
        // Both answers finish while paused. Only the spoken pause keeps the music stopped
        // afterwards.
        speechFinishedWhilePaused("7");
        assertTrue("other answers resume the music", music().isPlaying());
        AppHost.click(assistant, "speaker_btn");
        ask("暂停");
        speechFinishedWhilePaused("8");
        assertFalse("a pause by voice holds", music().isPlaying());
    }

    @Test
    public void storiesAndNewsPlayAndOpenTheirLists() {
        connect();
        open();
        assertEquals(Arrays.asList("讲个故事", "小红帽", "格林兄弟", "更多"), ask("讲个故事"));
        // The story starts playing only after its answer's speech finishes.
        assistant.onSpeechFinish("0");
        assertTrue(AppHost.waitFor(() -> "小红帽".equals(music().getSongName()) && music().isPlaying(), 2000));
        AppHost.click(assistant, "music_chat_more");
        Activity stories = AppHost.follow(assistant, 1000);
        assertTrue(stories instanceof SpeakerMusicActivity);
        assertEquals(Arrays.asList("小红帽--格林兄弟", "三只小猪--佚名", "龟兔赛跑--伊索"),
                AppHost.texts(stories.findViewById(R.id.speaker_music_list)));
        // Row 1 of the phone list is playing. Tapping row 1 of the story list must switch lists,
        // not treat the same index as already playing.
        music().setPlaylist(AppContent.getInstance().playerState.localMusicList).playAt(1); // another list's row 1
        MusicTest.playing("月亮代表我的心");
        View row = ((android.support.v7.widget.RecyclerView) stories.findViewById(R.id.speaker_music_list))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.music_item_title);
        row.performClick();
        MusicTest.playing("三只小猪");
        row.performClick(); // the playing row toggles
        assertTrue(AppHost.waitFor(() -> !music().isPlaying(), 1000));

        AppHost.click(assistant, "speaker_btn");
        List<String> chat = ask("今天有什么新闻");
        assertTrue(chat.toString(), chat.containsAll(Arrays.asList("新一代列车今日试运行", "新闻联播", "更多")));
        assistant.onSpeechFinish("1");
        assertTrue(AppHost.waitFor(() -> "新一代列车今日试运行".equals(music().getSongName()), 2000));
        // The news answer's "更多" opens SpeakerNewsActivity with the full list of items.
        AppHost.click(assistant, "speaker_item_more_tv");
        Activity news = AppHost.follow(assistant, 1000);
        assertTrue(news instanceof SpeakerNewsActivity);
        assertTrue(AppHost.texts(news.getWindow().getDecorView()).contains("城市马拉松周末开跑--体育新闻"));
    }

    @Test
    public void callsAContactByNameAfterAskingWhichOne() {
        connect();
        open();
        // Two contacts match and three numbers are listed. When the speech finishes, the screen
        // listens again without a tap.
        List<String> chat = ask("打电话给张三");
        assertTrue(chat.toString(), chat.containsAll(Arrays.asList("请问您要打给第几个?", "张三", "13800000001",
                "张三丰", "13800000002", "01088886666")));
        assistant.onSpeechFinish("0");
        AppHost.idle();
        assertEquals("asks which one: listens again", 1, status());
        // The second entry is 张三丰's first number, so the count runs over numbers, not names.
        assertTrue(ask("第二个").contains("为您拨打:张三丰的13800000002"));
        assertEquals("asked for at the start", PackageManager.PERMISSION_GRANTED,
                assistant.checkSelfPermission(Manifest.permission.CALL_PHONE));
        // The call is placed only when the answer's speech finishes, using the number chosen
        // above.
        assistant.onSpeechFinish("1");
        Intent call = shadowOf(assistant).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        AppHost.click(assistant, "speaker_btn");
        ask("拨打13912345678");
        assistant.onSpeechFinish("2");
        assertEquals("tel:13912345678", shadowOf(assistant).getNextStartedActivity().getDataString());
    }

    @Test
    public void errorsAreToldAndMusicResumes() {
        connect();
        playLocalSong();
        open();
        // Two different recogniser failures, each shown as its own message. The first one also
        // lets the paused music resume.
        StandInMicrophone.fail(2, 2100);
        AppHost.idle();
        assertEquals(main.getString(R.string.speaker_error_net_unwork), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.waitFor(() -> music().isPlaying(), 1000));
        AppHost.click(assistant, "speaker_btn");
        StandInMicrophone.fail(4, 4001);
        AppHost.idle();
        assertEquals(main.getString(R.string.speaker_error_licence_unwork), ShadowToast.getTextOfLatestToast());

        AppHost.click(assistant, "speaker_btn");
        ask("上一首");
        AppHost.click(assistant, "speaker_btn");
        List<String> chat = ask(""); // the turn ends without words: the last question is not sent again
        assertFalse(chat.toString(), chat.subList(2, chat.size()).contains("已为您切换"));

        // With the query service offline, the failed request shows the network message, the button
        // returns to idle, and the music comes back.
        query.setOnline(false);
        AppHost.click(assistant, "speaker_btn");
        int toasts = ShadowToast.shownToastCount();
        StandInMicrophone.say("你好");
        assertTrue(AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts, 5000));
        assertEquals(main.getString(R.string.speaker_error_net_unwork), ShadowToast.getTextOfLatestToast());
        assertEquals(0, status());
        assertTrue("the failed request resumes the music", AppHost.waitFor(() -> music().isPlaying(), 1000));
    }

    @Test
    public void speakersAiKeyOpensTheAssistantThatListensOnItsMicrophone() {
        connect();
        // The AI key opens the assistant with an "AI" extra. The screen waits for the speaker's
        // audio link before it starts listening, so status is first 0 and then 1.
        speaker.pressAiKey();
        assistant = (SpeakerActivity) AppHost.follow(main, 1000);
        opened.add(assistant);
        assertEquals("AI", assistant.getIntent().getStringExtra("AI"));
        assertEquals("not before the speaker's audio link is up", 0, status());
        assertTrue("the speaker's microphone is up: listening", AppHost.waitFor(() -> status() == 1, 2000));
        assertTrue(ask("讲个笑话").toString().contains("鹦鹉"));
        speaker.pressAiKey(); // pressed again while open: no second screen, it listens again
        assertTrue(AppHost.waitFor(() -> status() == 1, 2000));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
