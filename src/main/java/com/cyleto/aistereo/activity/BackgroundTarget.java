package com.cyleto.aistereo.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

class BackgroundTarget extends b.b.a.f.a.c_2<Drawable> {
  final PlayMusicActivity activity;

  BackgroundTarget(PlayMusicActivity activity) {
    this.activity = activity;
  }

  /**
   * Sets the delivered drawable as the layout background; the second argument is unused.
   */
  @Override
  public void a(@NonNull Drawable resource, @Nullable b.b.a.f.b.b_2<? super Drawable> transition) {
    activity.binding.layoutBackground.setBackground(resource);
  }

  /**
   * Left empty, so the background set in a stays as it was.
   */
  @Override
  public void c(@Nullable Drawable placeholder) {

  }
}
