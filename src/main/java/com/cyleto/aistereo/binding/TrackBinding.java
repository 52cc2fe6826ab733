/*
 * Binds the track layout. A static table maps fourteen view ids to slots 1 to 14, and mapBindings
 * fills a fifteen-slot array with the root ConstraintLayout in slot 0. The private constructor
 * passes the slots to the base class in that class's parameter order. The dirtyFlags field records
 * whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings resets it without writing any view.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class TrackBinding extends TrackBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Each number must match one cast in the private constructor. For example,
    // title_layout_left_iv in slot 4 becomes backIcon, and track_refresh_layout in slot 13 becomes
    // trackRefresh.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_layout, 1);
    viewsWithIds.put(R.id.constraintLayout1, 2);
    viewsWithIds.put(R.id.relativeLayout1, 3);
    viewsWithIds.put(R.id.title_layout_left_iv, 4);
    viewsWithIds.put(R.id.title_layout_center_tv, 5);
    viewsWithIds.put(R.id.music_indicator, 6);
    viewsWithIds.put(R.id.track_cover_img, 7);
    viewsWithIds.put(R.id.textView2, 8);
    viewsWithIds.put(R.id.track_author, 9);
    viewsWithIds.put(R.id.track_tags, 10);
    viewsWithIds.put(R.id.track_intro, 11);
    viewsWithIds.put(R.id.textView3, 12);
    viewsWithIds.put(R.id.track_refresh_layout, 13);
    viewsWithIds.put(R.id.track_list, 14);
  }

  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public TrackBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 15 is the highest slot, 14, plus the root.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }

  private TrackBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument, mainLayout, comes from slot 2, not slot 1; slot 1 (title_layout) goes in
    // sixth as the RelativeLayout titleLayout.
    super(bindingComponent, root, 0
        , (android.support.constraint.ConstraintLayout) bindings[2]
        , (com.cyleto.aistereo.view.MusicIndicator) bindings[6]
        , (android.support.constraint.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.support.v7.widget.RecyclerView) bindings[14]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
        , (android.widget.TextView) bindings[10]
    );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // The root tag consumed by mapBindings is cleared, and then setRootTag records this binding on
    // the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 acts only as a non-zero pending marker.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is read under the lock that executeBindings uses to clear it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
