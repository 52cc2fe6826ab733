package com.cyleto.aistereo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.speech.StandInMicrophone;
import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.WebActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.hosts.PhoneStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The music page's second tab ("在线音乐"): the grid, the banner, text and voice search, and the
 * web screen they open.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Set anew before every test. All view lookups and follow calls start from this activity.
     */
    private Activity main;

    @Before
    public void openTab() {
        // install empties the static contact and song lists first, so songs added by earlier tests
        // don't carry over.
        PhoneStandIn.install();
        // The song is registered with the MediaPlayer shadow, so the phone holds exactly one
        // playable file.
        PhoneStandIn.addSong("晴天", "周杰伦", 269000);
        StandInMicrophone.reset();
        main = AppHost.launch();
        AppHost.click(main, "music_title_right_button");
    }

    private EditText input() {
        return main.findViewById(R.id.input);
    }

    /** Brings up the web screen the tab opened and checks its title and the address it loads. */
    private void assertOpened(String title, String url) {
        Activity web = AppHost.follow(main, 1000);
        assertTrue(web instanceof WebActivity);
        assertEquals(title, ((TextView) web.findViewById(R.id.title_layout_center_tv)).getText().toString());
        // The WebView shadow only records the URL handed to it, so this checks the address without
        // any page being fetched.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.tagreweb)).getLastLoadedUrl());
    }

    @Test
    public void gridItemPausesMusicAndOpensItsPage() {
        AppContent.getInstance().musicService.togglePlayback();
        // Playback must be confirmed first. Otherwise the assertFalse after the click could pass
        // without the click pausing anything.
        assertTrue(AppHost.waitFor(() -> AppContent.getInstance().musicService.isPlaying(), 3000));
        RecyclerView grid = main.findViewById(R.id.recycler);
        assertEquals(3, grid.getChildCount());
        // Index 1 is the middle one of the three items, and child 1 of an item holds its label.
        ViewGroup item = (ViewGroup) grid.getChildAt(1);
        assertEquals("QQ音乐", ((TextView) item.getChildAt(1)).getText().toString());
        item.performClick();
        assertFalse(AppContent.getInstance().musicService.isPlaying());
        assertOpened("QQ音乐", "https://y.qq.com/");
    }

    @Test
    public void bannerShowsItsImagesAndOpensTheirPages() {
        ViewGroup banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getChildCount());
        // The click waits until the first image has a drawable, so the banner is filled before it
        // is used.
        assertTrue(AppHost.waitFor(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null, 3000));
        banner.getChildAt(0).performClick();
        assertOpened("热门歌单", "http://m.kuwo.cn/newh5/playlist/2017/content?pid=421131801&bdfrom=");
    }

    @Test
    public void searchOpensTheSearchPageForTheTypedText() {
        input().setText("周杰伦 晴天");
        AppHost.click(main, "searchbtn");
        // The typed text goes into the key percent-encoded as UTF-8, with the space as %20. It
        // goes into the title unchanged.
        assertOpened("周杰伦 晴天", "http://music.baidu.com/search?key=%E5%91%A8%E6%9D%B0%E4%BC%A6%20%E6%99%B4%E5%A4%A9");
        // An empty field searches for nothing.
        input().setText("");
        AppHost.click(main, "searchbtn");
        assertOpened("", "http://music.baidu.com/search?key=");
    }

    @Test
    public void voiceSearchFillsTheFieldAndSearches() {
        input().setText("旧的");
        AppHost.click(main, "web_voice");
        // Pressing the voice button clears whatever was typed before listening starts.
        assertEquals("", input().getText().toString());
        Dialog volume = ShadowDialog.getLatestDialog();
        assertTrue(volume.isShowing());
        StandInMicrophone.say("稻香");
        // The field is read only after AppHost.idle, not straight after say.
        AppHost.idle();
        assertEquals("稻香", input().getText().toString());
        assertFalse(volume.isShowing());
        assertOpened("稻香", "http://music.baidu.com/search?key=%E7%A8%BB%E9%A6%99");
    }

    @Test
    public void closingTheDialogStopsListeningAndErrorsShowTheirToast() {
        // Closed while listening: the recogniser stops, having heard nothing.
        AppHost.click(main, "web_voice");
        Dialog volume = ShadowDialog.getLatestDialog();
        volume.cancel();
        AppHost.idle();
        assertEquals("没有听到您说话", ShadowToast.getTextOfLatestToast());
        AppHost.click(main, "web_voice");
        // volume was fetched before this second click, so this shows the same dialog object is
        // shown again rather than a new one.
        assertTrue(volume.isShowing());
        // A recognition failure gives the network toast and closes the dialog, as the two checks
        // below show.
        StandInMicrophone.fail(2, 2100);
        AppHost.idle();
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(volume.isShowing());
    }
}
