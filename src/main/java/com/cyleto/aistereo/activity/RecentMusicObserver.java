/*
 * Observer that acts only on completion, when it refreshes the recent-songs adapter and opens the
 * player screen. Emitted values and errors are ignored, so after an error neither step happens.
 */
package com.cyleto.aistereo.activity;

import android.content.Intent;

class RecentMusicObserver implements io.reactivex.Observer<Long> {
  final RecentMusicListActivity activity;

  RecentMusicObserver(RecentMusicListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(io.reactivex.disposables.Disposable d) {

  }

  @Override
  public void onNext(Long value) {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {
    activity.songAdapter.notifyDataSetChanged();
    activity.openActivity(new Intent(activity, PlayMusicActivity.class));
  }
}
