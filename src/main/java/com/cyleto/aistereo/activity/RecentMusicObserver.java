package com.cyleto.aistereo.activity;

import android.content.Intent;

class RecentMusicObserver implements c.a.o<Long> {
  final RecentMusicListActivity activity;

  RecentMusicObserver(RecentMusicListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(c.a.b.b_2 d) {

  }

  @Override
  public void a(Long value) {

  }

  @Override
  public void a(Throwable e) {

  }

  /**
   * Only completion acts, refreshing the list and opening the player; values and errors are
   * ignored, so an error opens nothing.
   */
  @Override
  public void onComplete() {
    activity.songAdapter.notifyDataSetChanged();
    activity.openActivity(new Intent(activity, PlayMusicActivity.class));
  }
}
