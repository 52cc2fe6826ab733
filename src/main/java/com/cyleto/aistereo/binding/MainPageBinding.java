/*
 * Abstract data-binding base for a page layout that exposes six of its views as public final
 * fields. A subclass passes the views into the protected constructor, and callers read these
 * fields directly instead of looking the views up.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

public abstract class MainPageBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  /**
   * The parameter order differs from the field order because title comes before input. A subclass
   * must pass the views in this constructor order. Each argument is stored in the field of the
   * same name after the superclass has been set up.
   */
  protected MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, EditText input, Banner banner, RecyclerView recycler, ImageView logo,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.banner = banner;
    this.recycler = recycler;
    this.logo = logo;
    this.title = title;
    this.container = container;
  }
}
