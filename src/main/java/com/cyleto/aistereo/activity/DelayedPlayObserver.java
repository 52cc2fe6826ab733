/*
 * When its timer emits, redraws the local music list and then opens the playing screen; the
 * emitted value is unused.
 */
package com.cyleto.aistereo.activity;

import android.content.Intent;

class DelayedPlayObserver implements io.reactivex.functions.Consumer<Long> {
    final LocalMusicListActivity activity;

    DelayedPlayObserver(LocalMusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) {
        activity.adapter.notifyDataSetChanged();
        activity.openActivity(new Intent(activity, PlayMusicActivity.class));
    }
}
