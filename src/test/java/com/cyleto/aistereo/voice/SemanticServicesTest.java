/*
 * Calls SemanticParser.fetchSemantic directly and checks the MessageMode it emits for many
 * questions. SemanticQueryStandIn and ChatServiceStandIn serve the two online services, and
 * PhoneStandIn supplies the contacts. setUp loads contacts into playerState and adds one local
 * song, so phone and music answers can match against them. ask waits up to 5 seconds for either an
 * answer or an error. check compares the event action exactly and matches the answer against a
 * regular expression. Some answers depend on the question before them, so case order matters.
 */
package com.cyleto.aistereo.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.hosts.ChatServiceStandIn;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.hosts.SemanticQueryStandIn;
import com.cyleto.aistereo.model.ContactsLoader;
import com.cyleto.aistereo.model.MessageMode;
import com.cyleto.aistereo.model.SemanticParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The question → answer mapping of SemanticParser.fetchSemantic over the two service stand-ins:
 * each service of the semantic query, the ones handed on to the chat service, and the failures.
 */
@RunWith(RobolectricTestRunner.class)
public class SemanticServicesTest {
    /**
     * The start of every answer where nothing was understood; cases add ".*" for the suggestions
     * that follow it.
     */
    private static final String HINT = "我不明白，你可以试试说";
    private final SemanticQueryStandIn query = new SemanticQueryStandIn();
    private final ChatServiceStandIn chat = new ChatServiceStandIn();
    /**
     * Set by the stream's error callback and cleared at each ask, so failure checks only see the
     * latest question.
     */
    private Throwable error;

    @Before
    public void setUp() throws Exception {
        query.start();
        chat.start();
        PhoneStandIn.install();
        // Contact data for the phone cases. One name starts another's (张三, 张三丰), one contact has
        // two numbers, and 赵六 has none, so a call to 赵六 finds no contact.
        PhoneStandIn.addContact("张三", "13800000001");
        PhoneStandIn.addContact("张三丰", "13800000002", "01088886666");
        PhoneStandIn.addContact("赵六"); // no number
        // Loaded after the contacts are added, so the parser sees all three.
        AppContent.getInstance().playerState.contacts = ContactsLoader.loadContacts(AppContent.getInstance());
        MP3Info song = new MP3Info();
        song.setName("晴天");
        song.setSingerName("周杰伦");
        // The one local song, matched by "我想听晴天".
        AppContent.getInstance().playerState.localMusicList.add(song);
    }

    private MessageMode ask(String text) {
        // A one-element array, because the lambda cannot assign a local variable.
        MessageMode[] answer = new MessageMode[1];
        error = null;
        // A fresh client for each question. The callbacks may run off the test thread, so waitFor
        // polls the two fields.
        SemanticParser.fetchSemantic(new OkHttpClient(), text).subscribe(mode -> answer[0] = mode, e -> error = e);
        assertTrue(text, AppHost.waitFor(() -> answer[0] != null || error != null, 5000));
        // Null when the stream failed; failure checks read error instead.
        return answer[0];
    }

    private void check(String[][] cases) {
        for (String[] c : cases) {
            MessageMode mode = ask(c[0]);
            assertEquals(c[0], c[1], mode.getEventAction());
            // String.valueOf turns a null answer into "null", which is what the 第三个 case matches.
            assertTrue(c[0] + ": " + mode.getAnswer(), String.valueOf(mode.getAnswer()).matches(c[2]));
        }
    }

    @Test
    public void semanticQueryServices() {
        // 第三个 gets TELEPHONE_INDEX only because the case before it asked which number to call.
        // Moving it elsewhere changes its result.
        check(new String[][]{
                {"上一首", "MUSIC_PREV", "已为您切换"},
                {"下一首", "MUSIC_NEXT", "已为您切换"},
                {"随机播放", "MUSIC_PALY_RANDOM", "已设置播放模式"},
                {"顺序播放", "MUSIC_PLAY_ORDER", "已设置播放模式"},
                {"单曲循环", "MUSIC_PLAY_SINGLE", "已设置播放模式"},
                {"继续播放", "MUSIC_PLAY", "已开始为您播放"},
                {"暂停", "MUSIC_PAUSE", "已暂停"},
                {"停止播放", "MUSIC_STOP", "已停止"},
                {"音量调到最大", "VOLUME_CHANGE_MAX", "已为您将音量调到最大"},
                {"音量调到最小", "VOLUME_CHANGE_MIN", "已为您将音量调到最低"},
                {"音量大一点", "VOLUME_CHANGE_PLUS", "已为您将音量调大了一些"},
                {"声音小一点", "VOLUME_CHANGE_MINUS", "已为您将音量调低了一些"},
                {"12加30等于几", "OPENQA_AIUI", "12加30等于42"},
                {"现在几点", "OPENQA_AIUI", "现在是\\d+点\\d+分"},
                {"背一首静夜思", "OPENQA_AIUI", "床前明月光.*"},
                {"背一首没有的诗", "OPENQA_AIUI", "不好意思，我不会。"},
                {"拨打13912345678", "TELEPHONE_CODE", "为您拨打:13912345678"},
                {"打电话给李四", "TELEPHONE_NO_CONTCATS", "抱歉，找不到您所要拨打的联系人"},
                {"打电话给赵六", "TELEPHONE_NO_CONTCATS", "抱歉，找不到您所要拨打的联系人"},
                {"打电话给王五13900000000", "TELEPHONE_CODE", "为您拨打:13900000000"},
                {"打电话给张三13900000000", "TELEPHONE", "请问是要打电话给张三的13900000000吗"},
                {"打电话给张三丰", "TELEPHONE", "请问您要打给第几个\\?"},
                {"第三个", "TELEPHONE_INDEX", "null"},
        });
        // Story and news answers carry media lists rather than text, so they are checked field by
        // field.
        MessageMode story = ask("讲个小红帽的故事");
        assertEquals("MUSIC_X", story.getEventAction());
        assertEquals(1, story.getMediaList().size());
        assertEquals("小红帽", story.getMediaList().get(0).getName());
        assertTrue(story.getMediaList().get(0).getUri().endsWith("/media/story-1.mp3"));
        MessageMode news = ask("今天的体育新闻");
        assertEquals("ONLINE_RESOURCE", news.getEventAction());
        assertEquals("城市马拉松周末开跑", news.getMediaList().get(0).getName());
        // "张三" matches both 张三 and 张三丰. 张三丰's two numbers become separate entries, giving three in
        // order.
        List<Map<String, String>> contacts = ask("打电话给张三").getContactList();
        assertEquals("张三:13800000001 张三丰:13800000002 张三丰:01088886666",
                contacts.get(0).get("name") + ":" + contacts.get(0).get("number") + " "
                        + contacts.get(1).get("name") + ":" + contacts.get(1).get("number") + " "
                        + contacts.get(2).get("name") + ":" + contacts.get(2).get("number"));
        // Follows the three-entry list above; "第二个" comes back as 2.
        assertEquals(2, ask("第二个").getContactsIndex());
    }

    @Test
    public void chatServiceTakesWhatTheQueryLeavesOpen() {
        check(new String[][]{
                {"你是谁", "OPENQA", "我是你的AI音箱.*"},
                {"讲个没有的故事", "OPENQA", "你说的是“讲个没有的故事”吗？.*"},
                {"你知道NBA吗", "OPENQA", "你说的是“你知道NBA吗”吗？.*"},
                {"没有的菜怎么做", "OPENQA", "你说的是“没有的菜怎么做”吗？.*"},
                {"上海天气怎么样", "OPENQA", "上海今天多云.*"},
                {"你好", "OPENQA", "你好，有什么可以帮您？"},
                {"讲个笑话", "MUSIC_X", "请欣赏:.+"},
                {"我想听周杰伦的歌", "MUSIC_X", "为您播放稻香"},
                {"我想听晴天", "MUSIC_X", "为您播放:晴天"},
                {"我想听没有的歌", "OPENQA", "抱歉没有找到此歌曲"},
                {"定个明天的闹钟", "PARSE_NOTHING", HINT + ".*"},
                {"", "PARSE_NOTHING", HINT + ".*"},
        });
        // The song's address comes from the chat service's reply.
        assertTrue(ask("我想听周杰伦的歌").getMediaList().get(0).getUri().endsWith("/media/song-1.mp3"));

        // With the chat service offline, a question the query service answers still succeeds,
        // while 你好, which needs the chat service, fails with an IOException.
        chat.setOnline(false);
        assertEquals("a question the query service can answer needs no chat", "MUSIC_NEXT", ask("下一首").getEventAction());
        ask("你好");
        assertTrue(error instanceof java.io.IOException);
        // Once the query service is offline too, even its own questions fail.
        query.setOnline(false);
        ask("下一首");
        assertTrue(error instanceof java.io.IOException);
        query.setOnline(true);
        chat.setOnline(true);
        chat.cutReplies(true); // replies that break off
        ask("你好");
        assertTrue(error instanceof java.io.IOException);
        // Broken-off replies from the query service also surface as an IOException, not as a
        // partial answer.
        query.cutReplies(true);
        ask("下一首");
        assertTrue(error instanceof java.io.IOException);
    }
}
