/*
 * Glide target that puts each image loaded for the player screen onto that screen's background
 * layout as a background drawable. Its only state is the activity reference.
 */
package com.cyleto.aistereo.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

class BackgroundTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
  final PlayMusicActivity activity;

  BackgroundTarget(PlayMusicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
    // Replaces any earlier background. The transition argument is ignored, so the new image
    // appears without a fade.
    activity.binding.layoutBackground.setBackground(resource);
  }

  /**
   * Left empty, so the background set in onResourceReady stays as it was.
   */
  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {

  }
}
