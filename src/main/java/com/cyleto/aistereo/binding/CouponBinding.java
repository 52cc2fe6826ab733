/*
 * Binds the coupon layout. A static table maps four view ids to slots 1 to 4, and mapBindings
 * fills a five-slot array from the root view. The private constructor then casts those slots into
 * the base-class fields. The only mutable state is dirtyFlags: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reports it, and executeBindings clears it without writing to any
 * view.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class CouponBinding extends CouponBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Each slot number here must match a cast in the private constructor; for example, slot 4
    // becomes couponView. Slot 0 is left for the root layout.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.image1, 1);
    viewsWithIds.put(R.id.image2, 2);
    viewsWithIds.put(R.id.image3, 3);
    viewsWithIds.put(R.id.coup, 4);
  }

  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public CouponBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 5 covers slots 1 to 4 plus the root at slot 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private CouponBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed because this layout observes no variables; the views go into
    // the base fields in that class's parameter order.
    super(bindingComponent, root, 0
        , (com.cyleto.aistereo.view.CouponDisplayView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
    );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared here. setRootTag then attaches
    // this binding to the root view, and invalidateAll runs only after every field has been
    // assigned.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending; requestRebind below schedules executeBindings, which
      // zeroes the flag again.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flag is read and reset under the same lock that invalidateAll and hasPendingBindings
    // use, so a request made during a rebind is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
