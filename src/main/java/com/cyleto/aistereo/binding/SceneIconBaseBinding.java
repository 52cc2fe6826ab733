/*
 * Holds final references to a scene icon image, its text label and the LinearLayout that contains
 * them. A subclass locates the three views and passes them in once, after the base ViewDataBinding
 * has been built from the component, root and local field count.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SceneIconBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sceneIcon;

  @NonNull
  public final TextView sceneIconText;

  @NonNull
  public final LinearLayout rootLayout;

  protected SceneIconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sceneIcon, TextView sceneIconText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneIcon = sceneIcon;
    this.sceneIconText = sceneIconText;
    this.rootLayout = rootLayout;
  }
}
