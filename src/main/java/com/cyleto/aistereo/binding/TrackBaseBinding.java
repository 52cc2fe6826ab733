/*
 * Holds final references to the views of a track detail screen: a title bar with a back icon and
 * title text, a header with cover image, author, tags and intro, a music indicator, and a
 * refreshable list. A subclass finds the fourteen views and passes them to the constructor, which
 * sets up the base ViewDataBinding before storing each one. Nothing in the class changes after
 * construction.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.aistereo.view.MusicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TrackBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MusicIndicator musicIndicator;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView authorLabel;

  @NonNull
  public final TextView introLabel;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView trackAuthor;

  @NonNull
  public final ImageView trackCover;

  @NonNull
  public final TextView trackIntro;

  @NonNull
  public final RecyclerView trackList;

  @NonNull
  public final SmartRefreshLayout trackRefresh;

  @NonNull
  public final TextView trackTags;

  /**
   * Arguments are positional, and several share the types TextView, ImageView or ConstraintLayout,
   * so a caller must keep this exact order. Swapping, for example, trackAuthor and trackIntro
   * would still compile.
   */
  protected TrackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, MusicIndicator musicIndicator, ConstraintLayout headerLayout,
      TextView authorLabel, TextView introLabel, RelativeLayout titleLayout, TextView titleText,
      ImageView backIcon, TextView trackAuthor, ImageView trackCover, TextView trackIntro,
      RecyclerView trackList, SmartRefreshLayout trackRefresh, TextView trackTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.musicIndicator = musicIndicator;
    this.headerLayout = headerLayout;
    this.authorLabel = authorLabel;
    this.introLabel = introLabel;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.trackAuthor = trackAuthor;
    this.trackCover = trackCover;
    this.trackIntro = trackIntro;
    this.trackList = trackList;
    this.trackRefresh = trackRefresh;
    this.trackTags = trackTags;
  }
}
