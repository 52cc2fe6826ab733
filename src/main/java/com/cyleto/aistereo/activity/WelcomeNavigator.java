package com.cyleto.aistereo.activity;

import android.content.Intent;

/**
 * Opens MainActivity, then calls closeActivity on the welcome screen. The emitted value is not used.
 */
class WelcomeNavigator implements io.reactivex.functions.Consumer<Long> {
    private final WelcomeActivity activity;

    WelcomeNavigator(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) {
        activity.openActivity(new Intent(activity, MainActivity.class));
        activity.closeActivity(activity);
    }
}
