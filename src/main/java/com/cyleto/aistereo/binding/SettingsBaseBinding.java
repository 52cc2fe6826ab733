/*
 * Holds final references to every view the settings screen exposes: a name row with an edit icon,
 * two checkbox-and-time-range groups, a music field, a password checkbox and editor, their labels,
 * three divider views and an included title binding. A subclass finds these views and passes them
 * to the single constructor. That constructor also registers the title binding as contained, so
 * the two bindings are linked for the rest of their lives.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView modifyNameIcon;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final CheckBox deviceCheckBox;

  @NonNull
  public final TextView deviceEndTime;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ConstraintLayout deviceNameLayout;

  @NonNull
  public final TextView deviceStartTime;

  @NonNull
  public final CheckBox passwordCheckBox;

  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final TextView playEndTime;

  @NonNull
  public final TextView playMusic;

  @NonNull
  public final TextView playStartTime;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final TextView deviceStartLabel;

  @NonNull
  public final TextView playLabel;

  @NonNull
  public final TextView playStartLabel;

  @NonNull
  public final TextView playEndLabel;

  @NonNull
  public final TextView playMusicLabel;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final TextView deviceEndLabel;

  @NonNull
  public final TextView deviceCheckLabel;

  @NonNull
  public final TextView deviceTimeLabel;

  @NonNull
  public final ConstraintLayout settingsContainer;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  /**
   * Every argument is positional, and many share the type TextView, so a caller that swaps two
   * labels still compiles but wires the wrong view. The subclass's argument list must follow this
   * exact order.
   */
  protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView modifyNameIcon, EditText passwordEdit, CheckBox deviceCheckBox,
      TextView deviceEndTime, TextView deviceName, ConstraintLayout deviceNameLayout,
      TextView deviceStartTime, CheckBox passwordCheckBox, CheckBox playCheckBox,
      TextView playEndTime, TextView playMusic, TextView playStartTime,
      TitleLayoutBinding titleLayout, TextView deviceStartLabel, TextView playLabel,
      TextView playStartLabel, TextView playEndLabel, TextView playMusicLabel,
      TextView passwordTitle, TextView passwordHint, TextView deviceEndLabel,
      TextView deviceCheckLabel, TextView deviceTimeLabel, ConstraintLayout settingsContainer,
      View dividerTop, View dividerMiddle, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifyNameIcon = modifyNameIcon;
    this.passwordEdit = passwordEdit;
    this.deviceCheckBox = deviceCheckBox;
    this.deviceEndTime = deviceEndTime;
    this.deviceName = deviceName;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceStartTime = deviceStartTime;
    this.passwordCheckBox = passwordCheckBox;
    this.playCheckBox = playCheckBox;
    this.playEndTime = playEndTime;
    this.playMusic = playMusic;
    this.playStartTime = playStartTime;
    this.titleLayout = titleLayout;
    // Registers the included title binding as contained in this one; its rebind requests then go
    // through this binding, whose executeBindings runs the child's bindings.
    setContainedBinding(this.titleLayout);
    this.deviceStartLabel = deviceStartLabel;
    this.playLabel = playLabel;
    this.playStartLabel = playStartLabel;
    this.playEndLabel = playEndLabel;
    this.playMusicLabel = playMusicLabel;
    this.passwordTitle = passwordTitle;
    this.passwordHint = passwordHint;
    this.deviceEndLabel = deviceEndLabel;
    this.deviceCheckLabel = deviceCheckLabel;
    this.deviceTimeLabel = deviceTimeLabel;
    this.settingsContainer = settingsContainer;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }
}
