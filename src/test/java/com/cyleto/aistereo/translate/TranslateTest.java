/*
 * Drives TranslateActivity under Robolectric as a user would. Each test sets up
 * TranslateServerStandIn, PhoneStandIn and StandInMicrophone, launches the app, and opens the
 * screen through an Intent fired from the main activity. Words are fed in with
 * StandInMicrophone.say. The say helper waits until a chat row is added or a new toast appears, so
 * both translations and failures end the wait. Assertions read the chat rows, the SpeakerButton
 * status, the AudioManager route and the private selectedIndex field. The language popup and the
 * long-press menu are driven with real clicks and touch events.
 */
package com.cyleto.aistereo.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.speech.StandInMicrophone;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.activity.TranslateActivity;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.hosts.TranslateServerStandIn;
import com.cyleto.aistereo.view.SpeakerButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The translation screen, opened by its Intent from the running app as a host does, with the
 * recogniser, text-to-speech and translation server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    /**
     * The activity launched by AppHost; it fires the Intent that opens the screen.
     */
    private Activity main;
    /**
     * Kept so a test can take the screen through pause, stop and destroy, and then open a fresh
     * instance.
     */
    private ActivityController<TranslateActivity> controller;
    private TranslateActivity screen;

    /**
     * The server and phone are set up before AppHost.launch, so the app already finds them when it
     * starts. The microphone is reset before the screen is built on top.
     */
    @Before
    public void openScreen() throws Exception {
        new TranslateServerStandIn().start();
        PhoneStandIn.install();
        StandInMicrophone.reset();
        main = AppHost.launch();
        open();
    }

    /**
     * The Intent is fired from main, and the activity is then built from the Intent that
     * Robolectric recorded, so the screen gets what the app actually sends. setup runs create,
     * start and resume, so views can be queried at once. This is called again after a destroy to
     * check what persists.
     */
    private void open() {
        main.startActivity(new Intent(main, TranslateActivity.class));
        controller = Robolectric.buildActivity(TranslateActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        screen = controller.get();
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.translate_chat_list);
    }

    /**
     * In these tests, 1 means listening and 0 means idle.
     */
    private int status() {
        return ((SpeakerButton) screen.findViewById(R.id.translate_speaker)).getStatus();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the talk button, says the text and waits for the reply to be handled. */
    private void say(String text) {
        // The row count and the current toast are read before the tap. The toast is compared by
        // reference, so a new toast with the same text still ends the wait.
        int rows = list().getAdapter().getItemCount();
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        AppHost.click(screen, "translate_speaker");
        // The screen must be listening before the words are said, or nothing would pick them up.
        assertEquals(1, status());
        StandInMicrophone.say(text);
        // The boolean from waitFor is ignored here. If the 5000 ms run out, the test's own
        // assertions report what went wrong.
        AppHost.waitFor(() -> list().getAdapter().getItemCount() > rows || ShadowToast.getTextOfLatestToast() != toast, 5000);
    }

    /** The row shown as the one being spoken. */
    private int selectedRow() throws Exception {
        // Read by reflection because the field is private. The tests expect -1 when no row is
        // marked.
        Field field = TranslateActivity.class.getDeclaredField("selectedIndex");
        field.setAccessible(true);
        return field.getInt(screen);
    }

    @Test
    public void spokenTextIsTranslatedAndSpoken() throws Exception {
        // A call route with speakerphone is set first, so the test can show it is put back to
        // normal once the translation is spoken.
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio.setSpeakerphoneOn(true);
        // Not a Chinese device: English is heard and translated to Chinese.
        assertEquals("英语", text(screen.getWindow().getDecorView(), R.id.origin_language_text));
        say("hello");

        // The only row after one question, so child 0 is the new entry.
        View row = list().getChildAt(0);
        assertEquals("hello", text(row, R.id.origin_text));
        assertEquals("你好", text(row, R.id.target_text));
        assertEquals(View.VISIBLE, row.findViewById(R.id.speaker_image).getVisibility());
        // The route is back to normal; the new row is the one spoken, and the refused licence ends
        // the speech at once.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(0, selectedRow());
        assertEquals(0, status());
        // The utterance id "0" names row 0. idle runs the posted work so the cleared selection can
        // be read.
        screen.onSpeechFinish("0");
        AppHost.idle();
        assertEquals(-1, selectedRow());
    }

    @Test
    public void errorsShowTheirMessageAndAddNothing() {
        // The server answers this phrase with an error; the toast shows the error name followed by
        // the spoken text.
        say("how are you");
        assertEquals("NO_TRANSLATION: how are you", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(0, status());
        // A second tap while listening stops it before anything is heard.
        AppHost.click(screen, "translate_speaker");
        // The first tap starts listening; the second stops it before any words reach the
        // microphone.
        AppHost.click(screen, "translate_speaker");
        assertEquals("没有听到您说话", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status());
    }

    @Test
    public void pickedLanguagesAreUsedAndKept() throws Exception {
        AppHost.click(screen, "origin_language_text");
        // The picker opens as a popup window, so its views are reached through the latest popup
        // Robolectric recorded rather than through the screen.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapBelowMiddle(popup.findViewById(R.id.pickerSelectorOrigin)); // 英语 → 中文
        tapBelowMiddle(popup.findViewById(R.id.pickerSelectorTarget)); // 中文 → 英语
        tapBelowMiddle(popup.findViewById(R.id.pickerSelectorTarget)); // 英语 → 日语
        assertEquals("中文", text(screen.getWindow().getDecorView(), R.id.origin_language_text));
        assertEquals("日语", text(screen.getWindow().getDecorView(), R.id.target_language_text));

        // A full teardown followed by a new instance shows the choice is stored, not only kept in
        // the old views.
        controller.pause().stop().destroy();
        open();
        assertEquals("中文", text(screen.getWindow().getDecorView(), R.id.origin_language_text));
        assertEquals("日语", text(screen.getWindow().getDecorView(), R.id.target_language_text));
        say("谢谢");
        View row = list().getChildAt(0);
        assertEquals("ありがとう", text(row, R.id.target_text));
        // Japanese isn't spoken: no row is marked and the icon is hidden.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.speaker_image).getVisibility());
        // Nothing is marked for speaking, so no onSpeechFinish call is needed here.
        assertEquals(-1, selectedRow());
        assertEquals(0, status());
    }

    /**
     * Each tap lands at the bottom edge. Height minus 1 keeps the point inside the view, and each
     * tap moves that picker on by one entry, as the traces in the test show. Down and up share one
     * time and one point, so the pair reads as a tap, not a drag.
     */
    private void tapBelowMiddle(View picker) {
        long now = SystemClock.uptimeMillis();
        float y = picker.getHeight() - 1;
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void rowSpeakerIconSpeaksItsTranslation() throws Exception {
        say("hello");
        say("thank you");
        // The second answer's speech finishes first, so the selection is cleared before the older
        // row's icon is clicked.
        screen.onSpeechFinish("1");
        AppHost.idle();
        // The SDK's log is made printable and the shadow log is cleared, so exactly the entries
        // from this one click are counted.
        LoggerProxy.printable(true);
        ShadowLog.clear();
        // Child 0 is the older row ("hello"); after the click it becomes the one marked as spoken.
        list().getChildAt(0).findViewById(R.id.speaker_image).performClick();
        AppHost.idle();
        assertEquals(0, selectedRow());
        assertEquals(1, ShadowLog.getLogsForTag("SpeechSynthesizer").size()); // one speak, refused
        assertEquals(0, status());
    }

    @Test
    public void longPressMenuCopiesAndDeletes() {
        say("hello");
        say("thank you");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Rows run oldest first. Entry 0 copies row 0's original text, and entry 1 later copies
        // row 1's translation. Entry 2 deletes only row 0, leaving "thank you". Entry 3 clears the
        // rest, and the empty list brings the tips back.
        choose(0, 0);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        choose(1, 1);
        assertEquals("谢谢", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        choose(0, 2);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("thank you", text(list().getChildAt(0), R.id.origin_text));
        choose(0, 3);
        assertEquals(0, list().getAdapter().getItemCount());
        assertTrue(screen.findViewById(R.id.tips_layout).isShown());
    }

    /** Long-presses a row and picks an entry of the menu. */
    private void choose(int row, int entry) {
        // The menu is a dialog, reached through ShadowDialog once the posted long-press work has
        // run.
        list().getChildAt(row).performLongClick();
        AppHost.idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        RecyclerView entries = menu.findViewById(R.id.selector_list);
        // The entries must appear in this fixed order; entry indexes into this list.
        List<String> names = Arrays.asList("复制原文", "复制译文", "删除本条", "全部删除");
        // Each menu row is a group whose first child holds the entry's text.
        TextView item = (TextView) ((ViewGroup) entries.getChildAt(entry)).getChildAt(0);
        assertEquals(names.get(entry), item.getText().toString());
        item.performClick();
        AppHost.idle();
        // Picking any entry must also close the menu.
        assertFalse(menu.isShowing());
    }
}
