/*
 * Shared steps for the device tests. speaker() installs the phone and starts a SpeakerStandIn;
 * settings() launches the app, starts recording handler failures and opens the settings tab; the
 * scan and connect steps build on these in that order. Views are found by resource name through
 * getIdentifier. The dialog helpers act on the latest dialog, which must be showing. The static
 * Crashes.seen list is shared with SettingsTest, which resets Rx and asserts the list empty after
 * each test.
 */
package com.cyleto.aistereo.device;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cyleto.aistereo.AppHost;
import com.cyleto.aistereo.hosts.PhoneStandIn;
import com.cyleto.aistereo.hosts.SpeakerStandIn;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The user's steps with the speaker that the device tests share. */
class DeviceSteps {

    /** Installs the phone and a speaker; the phone's Bluetooth is on unless a test turns it off. */
    static SpeakerStandIn speaker(String key, boolean keyEnabled) throws Exception {
        // The phone is installed before the speaker is created and started.
        PhoneStandIn.install();
        SpeakerStandIn speaker = new SpeakerStandIn("00:11:22:33:44:55", "AI音箱", key, keyEnabled);
        speaker.start();
        // Bluetooth is switched on after the speaker starts.
        BluetoothAdapter.getDefaultAdapter().enable();
        return speaker;
    }

    /** Starts the app and opens the settings tab. */
    static Activity settings() {
        Activity main = AppHost.launch();
        // The list is static and outlives a test, so it is cleared before this test's subscriber
        // is added.
        Crashes.seen.clear();
        EventBus.getDefault().register(new Crashes());
        // Errors the Rx chains could not deliver land in the same list.
        RxJavaPlugins.setErrorHandler(Crashes.seen::add); // and what the app's Rx chains threw
        AppHost.click(main, "menu_bottom_setting_btn");
        return main;
    }

    /** Taps the device row in the settings and returns the scan screen. */
    static Activity openScan(Activity main) {
        AppHost.click(main, "setting_device_name_layout");
        return AppHost.follow(main, 1000);
    }

    /** Scans and returns the list of found speakers. */
    static RecyclerView scan(Activity scan) {
        AppHost.click(scan, "scan_view");
        // The list is looked up right away and only laid out after the pass.
        RecyclerView list = scan.findViewById(id(scan, "scan_device_list"));
        AppHost.pass(300); // the speaker answers the scan, the list is laid out
        return list;
    }

    /** Scans, taps the speaker and waits for its key reply. */
    static void connect(Activity scan, SpeakerStandIn speaker) {
        // The KEY frames are counted first, so the wait below ends only on a new one. Its result
        // is not asserted, so a 3000 ms timeout shows up in later checks.
        int asked = speaker.frames(SpeakerStandIn.KEY).size();
        // Row 0 is the first speaker found.
        scan(scan).getChildAt(0).performClick();
        AppHost.waitFor(() -> speaker.frames(SpeakerStandIn.KEY).size() > asked, 3000);
        AppHost.pass(50); // the reply
    }

    /** Scan screen → connected, back on the settings. */
    static void connectFromSettings(Activity main, SpeakerStandIn speaker) {
        Activity scan = openScan(main);
        connect(scan, speaker);
        // Finishing a screen does not run its lifecycle here, so the scan screen is destroyed by
        // hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(scan); // it closed
        back(main);
    }

    /** The user is back on this screen: it pauses and resumes. */
    static void back(Activity activity) {
        // Pausing before resuming makes onResume run, and the screen refreshes from the state the
        // closed screen left.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.idle();
    }

    static int id(Activity activity, String name) {
        // An unknown name gives 0.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    static String text(Activity activity, String idName) {
        return ((TextView) activity.findViewById(id(activity, idName))).getText().toString();
    }

    /** The dialog on top, or null. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Types into the field of the dialog on top. */
    static void type(String idName, String text) {
        Dialog dialog = dialog();
        // Looked up through the dialog's own context and package.
        int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Taps a button of the dialog on top. */
    static void tap(String idName) {
        Dialog dialog = dialog();
        int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
        dialog.findViewById(id).performClick();
        // Lets the click's posted work run.
        AppHost.idle();
    }

    /** Taps OK (or another button) of the alert on top. */
    static void answer(int which) {
        ((android.support.v7.app.AlertDialog) dialog()).getButton(which).performClick();
        AppHost.idle();
    }

    /** The screens' event handlers that threw: EventBus only logs them, the rest of the handler is lost. */
    public static class Crashes {
        /**
         * Synchronized because the Rx error handler and EventBus can add to it from other threads.
         */
        static final List<Throwable> seen = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(byte[] frame) {
        // ISO-8859-1 maps each byte to one char from 0 to 255, so frames compare byte for byte as
        // strings; null is passed through.
        return frame == null ? null : new String(frame, StandardCharsets.ISO_8859_1);
    }
}
