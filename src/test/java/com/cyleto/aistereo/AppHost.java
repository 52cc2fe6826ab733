/*
 * Drives the app under Robolectric as the platform and a user would. It grants permissions,
 * connects the app's two bound services by hand, starts the launcher and brings up each activity
 * it starts. Every controller is kept in screens, so launch can tear down an earlier test's
 * screens, restart RxJava's schedulers and clear EventBus's default instance first. waitFor and
 * pass alternate short looper steps with sleeps, so background threads and the main looper's clock
 * move together. texts, click and find read and press views on the screen or on a dialog on top.
 */
package com.cyleto.aistereo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyleto.aistereo.activity.WelcomeActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.service.LocalMusicService;
import com.cyleto.aistereo.service.SCCCommunication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric, shared by the start command and the
 * tests: the user grants what the app asks for, the system connects the app's bound services,
 * activities that the app starts are brought up, and time passes on the main looper.
 */
public class AppHost {

    /** What the platform grants an app targeting 28 at install, for its Bluetooth use. */
    private static final String[] INSTALL_GRANTED = {
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    /**
     * Brings up the launcher with its services connected; in the system's dialog the user allows
     * what it asks for, but for `denied`.
     */
    public static Activity welcome(String... denied) {
        // Granted before the launcher exists, so a check in its first lifecycle calls already
        // finds these granted.
        shadowOf(AppContent.getInstance()).grantPermissions(INSTALL_GRANTED);
        // Connected first, so the connections exist before the launcher's lifecycle runs.
        connectServices();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class);
        bringUp(welcome);
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome.get()).getLastRequestedPermission();
        // With no request recorded, the launcher is returned as it came up.
        if (asked != null) {
            List<String> allowed = new ArrayList<>(Arrays.asList(asked.requestedPermissions));
            // removeAll drops every listed name; a denied name that was not asked for changes
            // nothing.
            allowed.removeAll(Arrays.asList(denied));
            shadowOf(AppContent.getInstance()).grantPermissions(allowed.toArray(new String[0]));
            // Taking this intent off the started-activity queue lets follow find the activity the
            // launcher starts next, not the dialog.
            shadowOf(welcome.get()).getNextStartedActivity(); // the system's dialog, which came and went
            // Pausing and resuming replays the dialog covering the screen and leaving it, so
            // onResume runs again with the new grants.
            welcome.pause().resume();
        }
        return welcome.get();
    }

    /** Connects the services AppContent bound, as the system would once they are created. */
    public static void connectServices() {
        AppContent app = AppContent.getInstance();
        LocalMusicService music = Robolectric.buildService(LocalMusicService.class).create().get();
        SCCCommunication communication = Robolectric.buildService(SCCCommunication.class).create().get();
        // Every connection bound on the application gets both services, music first, each tagged
        // by its component name.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, LocalMusicService.class), music.onBind(null));
            connection.onServiceConnected(new ComponentName(app, SCCCommunication.class), communication.onBind(null));
        }
        // Lets the main-thread work posted from the connections run before returning.
        idle();
    }

    /** The screens brought up so far; the app's statics (EventBus, SpeechManager) outlive a test. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts the app from its launcher and returns the main screen it opens. */
    public static Activity launch() {
        // Screens left by an earlier test go away, as they would when the process ended.
        for (ActivityController<?> screen : screens) {
            try {
                // Lifecycle order matters; a screen already stopped or destroyed may throw, which
                // the catch absorbs.
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Its receivers belonged to the earlier test's application; the rest has gone.
            }
        }
        // Cleared so each controller is torn down only once.
        screens.clear();
        // So do their background timers (an unanswered key's timeout would drop this test's link).
        io.reactivex.schedulers.Schedulers.shutdown();
        // start brings the schedulers back before this test's work needs them.
        io.reactivex.schedulers.Schedulers.start();
        freshEventBus();
        // The launcher must start the next screen within 5 seconds of real time, or follow fails
        // the test.
        return follow(welcome(), 5000);
    }

    /**
     * A new app process gets a new event bus: the one an earlier test left in this JVM still holds
     * its screens and, once a main-thread delivery was cut off by the looper's reset, delivers
     * nothing to the main thread any more.
     */
    private static void freshEventBus() {
        try {
            // EventBus.getDefault() creates a new instance when this static is null, so the next
            // caller gets a bus with no subscribers.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once rather than running on with the old bus.
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity that `from` starts and brings it up. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from, long timeoutMs) {
        // A one-slot array lets the lambda hand back what it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the result must be kept when it
        // is read.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        if (next[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // Loads the class named in the intent's component. The intent is passed on so the new
            // activity sees its extras.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return bringUp(Robolectric.buildActivity(type, next[0]));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity bringUp(ActivityController<?> screen) {
        // Recorded before setup, so a screen that fails during setup is still torn down by the
        // next launch.
        screens.add(screen);
        // setup takes the activity through create, start, postCreate, resume and visible.
        return screen.setup().get();
    }

    /** Lets the main looper run what is due, then real time pass for background work. */
    public static void idle() {
        // Runs main-looper tasks due now without moving its clock forward; pass and waitFor are
        // what move it.
        ShadowLooper.idleMainLooper();
    }

    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // The deadline is in real time. The condition is always checked at least once, even with
        // timeout 0, and each round first moves the looper 10 ms so delayed main-thread work falls
        // due.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS); // its clock keeps pace
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait reports false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets time pass, on the main looper's clock and in real time for background timers, frame by frame. */
    public static void pass(long ms) {
        // Each step moves the looper clock 16 ms, about one frame, then sleeps as long. The loop
        // ends on real time, so slow steps leave the looper's clock short of ms.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts a user sees on a screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Checked before recursing, so a hidden or off-screen group also drops all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return; // hidden, or off the screen (another pager page)
        }
        // Buttons and other TextView subclasses count; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A parent's text comes before its children's, depth first, which gives the layout
            // order.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the view with this id name on the activity's screen. */
    public static void click(Activity activity, String idName) {
        // find throws AssertionError when no view has this id; idle then runs the click's
        // main-thread effects.
        find(activity, idName).performClick();
        idle();
    }

    /** The view with this id name ("android:button1" for an alert's OK) in the dialog on top, else on the screen. */
    public static View find(Activity activity, String idName) {
        // A name like "android:button1" names its own package, so framework ids resolve too. An
        // unknown name gives 0, and then the AssertionError below reports it.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog(); // a dialog on top takes the taps
        // Only a dialog still showing is searched; a dismissed latest dialog falls through to the
        // screen.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        // The screen is also searched when the showing dialog lacks the id.
        view = view != null ? view : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }
}
