/*
 * Drives the whole app in one Robolectric run, steered by system properties. The phone is
 * installed with songs and contacts, and a SpeakerStandIn plus the translate, semantic-query and
 * chat servers are started before the app is launched, so its start-up sees them. Control then
 * moves from screen to screen. A tap that starts an in-app activity pauses the current screen,
 * pushes it on a back stack and follows the new one. A screen that finishes is destroyed and the
 * one below resumed. At the end the current screen is drawn to a PNG, and its texts, any showing
 * dialog and the latest toast are printed.
 */
package com.cyleto.aistereo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.speech.StandInMicrophone;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.hosts.ChatServiceStandIn;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.hosts.SemanticQueryStandIn;
import com.cyleto.aistereo.hosts.SpeakerStandIn;
import com.cyleto.aistereo.hosts.TranslateServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command (see README): launches the app from WelcomeActivity as a device would, with
 * the stand-ins of stubs/hosts running, optionally opens a screen by its Intent (-Dopen=name) and
 * taps views (-Dclicks=id,id,...), presses the speaker's AI key (-DaiKey), then draws the screen to target/start.png and prints its texts. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        PhoneStandIn.install();
        BluetoothAdapter.getDefaultAdapter().enable(); // the phone's Bluetooth is on
        // These songs end up in the app's local music list, which the MusicItemSetActivity extra
        // below copies.
        PhoneStandIn.addSong("晴天", "周杰伦", 269000);
        PhoneStandIn.addSong("Yesterday", "The Beatles", 125000);
        PhoneStandIn.addSong("月亮代表我的心", "邓丽君", 208000);
        PhoneStandIn.addContact("张三", "13800000001");
        // The second contact carries two numbers.
        PhoneStandIn.addContact("李四", "13800000002", "01088886666");
        // Address, name and key "1234"; the last argument is keyEnabled, so the key check starts
        // off.
        SpeakerStandIn speaker = new SpeakerStandIn("00:11:22:33:44:55", "AI音箱", "1234", false);
        speaker.start();
        new TranslateServerStandIn().start();
        new SemanticQueryStandIn().start();
        new ChatServiceStandIn().start();
        if (System.getProperty("say") != null) {
            // The phrase is queued before launch, so it can be heard on any later listen.
            StandInMicrophone.say(System.getProperty("say")); // heard when the app next listens
        }
        // Goes through the welcome screen and returns the main screen.
        Activity main = AppHost.launch();
        Activity activity = main;
        String open = System.getProperty("open", "");
        if (!open.isEmpty()) { // a screen no view opens (-Dopen=TranslateActivity), started by Intent
            Intent intent = new Intent().setClassName(activity, "com.cyleto.aistereo.activity." + open);
            if (open.equals("MusicItemSetActivity")) { // the set it shows: the phone's songs
                // The list is wrapped in a new ArrayList, which selects the Serializable overload
                // of putExtra.
                intent.putExtra("title", "本地音乐").putExtra("source", "local").putExtra("postion", 0)
                        .putExtra("currentplay", false)
                        .putExtra("data", new java.util.ArrayList<>(AppContent.getInstance().playerState.localMusicList));
            }
            activity.startActivity(intent);
            // Waits up to 1000 ms for the screen the Intent started.
            activity = AppHost.follow(activity, 1000);
        }
        Deque<Activity> back = new ArrayDeque<>(); // the screens under the current one
        // An unset property splits to one empty string, which both branches skip; for example
        // "-Dclicks=a,b=12,c" taps a, types "12" into b, then taps c.
        for (String id : System.getProperty("clicks", "").split(",")) {
            // The limit of 2 keeps later '=' signs in the text: "f=a=b" types "a=b".
            String[] typed = id.trim().split("=", 2); // "id=text" types the text into that field
            if (typed.length == 2) {
                ((TextView) AppHost.find(activity, typed[0])).setText(typed[1]);
            } else if (!id.isEmpty()) {
                AppHost.click(activity, id.trim());
                // Gives the tap's handlers 500 ms to run before the started Intent is looked at.
                AppHost.pass(500);
                // Peek leaves the Intent queued so that follow can still find it.
                Intent next = shadowOf(activity).peekNextStartedActivity();
                if (next != null && next.getComponent() == null) { // a system screen, e.g. Bluetooth settings
                    // get is used here to take the Intent off the queue, so the next tap does not
                    // report it again.
                    System.out.println("Opened outside the app: " + shadowOf(activity).getNextStartedActivity().getAction());
                } else if (next != null) {
                    // The screen going behind is paused by hand, matching the resume it gets when
                    // it is popped.
                    InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                    back.push(activity);
                    activity = AppHost.follow(activity, 1000);
                }
                // Checked after every tap, including taps that opened nothing, so a close button
                // returns to the screen below; the first screen is never popped because the stack
                // is empty then.
                if (activity.isFinishing() && !back.isEmpty()) { // closed: the user is back on the screen below
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
                    activity = back.pop();
                    InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
                    AppHost.idle();
                }
            }
        }
        if (System.getProperty("aiKey") != null) { // the speaker's AI key, pressed after the taps
            speaker.pressAiKey();
            AppHost.pass(100);
            // The check is on main, because the key's Intent is started from the main screen; if
            // nothing was started, the current screen stays as it is.
            if (shadowOf(main).peekNextStartedActivity() != null) { // the assistant, unless it is open
                activity = AppHost.follow(main, 1000);
            }
        }
        // Lets replies that are still on their way land before anything is drawn.
        AppHost.pass(1500); // replies still on their way land
        View root = activity.getWindow().getDecorView().getRootView();
        // The root must be laid out by now, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream needs target/ to
        // exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (drawn to " + png.getPath() + ")");
        for (String text : AppHost.texts(root)) {
            System.out.println("  " + text);
        }
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + AppHost.texts(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
