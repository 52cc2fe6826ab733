/*
 * Holds final references to one coupon display view and three image views, so callers can reach
 * them without looking them up. A subclass finds the views and passes them in once, after the base
 * ViewDataBinding has been set up with the binding component, root and local field count.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.cyleto.aistereo.view.CouponDisplayView;

public abstract class CouponBaseBinding extends ViewDataBinding {
  @NonNull
  public final CouponDisplayView couponView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  protected CouponBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CouponDisplayView couponView, ImageView imageOne, ImageView imageTwo, ImageView imageThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponView = couponView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }
}
