/*
 * Shared base for screens: lifecycle-bound Rx helpers, start and finish wrappers, compat color
 * lookup and the home back behavior.
 */
package com.cyleto.aistereo.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens. bindToLifecycle comes from RxAppCompatActivity.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set by the main screen. Back there moves the app to the background instead of closing the
     * screen, so the app keeps running as it is.
     */
    protected boolean isHome = false;

    /**
     * Ends a chain when this screen is destroyed.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        // A chain composed with this stops emitting at onDestroy, whatever event it was started
        // in.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Finishes the activity passed in, which need not be this one.
     */
    public void closeActivity(Activity activity) {
        activity.finish();
    }

    public int getColorCompat(int colorRes) {
        // Resolves the color for the current theme on all API levels.
        return ContextCompat.getColor(this, colorRes);
    }

    @Override
    public void onBackPressed() {
        if (isHome) {
            // Passing true moves the task back even when this is not the task's root activity.
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
