/*
 * Adjusts an activity window's status bar: full screen on or off, content drawn under a
 * transparent bar, and a view padded down by the bar's height. applyStyle picks the mechanism by
 * API level. fitStatusBar builds on applyStyle and getStatusBarHeight. setupWindow and
 * setupTitleBar are fixed uses of the two.
 */
package com.cyleto.aistereo.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and full-screen settings of a screen's window.
 */
public class WindowUtils {

    /**
     * Hides the status bar when fullScreen is true, shows it again when false.
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * With transparent true the content is laid out under a see-through status bar; false restores
     * the normal status bar. Before Android 4.4 the status bar stays as it is.
     */
    public static void applyStyle(Activity activity, boolean transparent) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // From Lollipop the bar can take a colour. The translucent flag is cleared and the window
        // draws the bar's background itself, set to transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (transparent) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // OR-ing keeps the other visibility flags. LAYOUT_FULLSCREEN lets content start at
                // the top of the screen, and LAYOUT_STABLE keeps the insets the same when bars
                // hide.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                // Clears only these two layout flags, and leaves the window flags and bar colour
                // set by an earlier transparent call as they are.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                        & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (transparent) {
                // KitKat has only the translucent flag, so the bar becomes translucent rather than
                // fully transparent.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * The player screen's window: its content reaches under a transparent status bar.
     */
    public static void setupWindow(Activity activity) {
        applyStyle(activity, true);
    }

    /**
     * Lays the screen out under a transparent status bar and pads view by the status bar's
     * height, so view's content starts below the status bar while its background fills it.
     */
    public static void fitStatusBar(Activity activity, View view) {
        // Below KitKat content cannot reach under the bar, so no padding is added either.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        applyStyle(activity, true);
        // Adds to the existing top padding, so calling this twice on the same view pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * fitStatusBar for a screen's title bar.
     */
    public static void setupTitleBar(Activity activity, View titleBar) {
        fitStatusBar(activity, titleBar);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension by name. When the lookup fails it
        // gives 0, and no padding is added.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
