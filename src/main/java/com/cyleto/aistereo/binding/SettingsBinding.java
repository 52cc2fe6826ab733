/*
 * Binds the settings layout. The layout includes a title layout, whose binding is created into
 * slot 2 under the container in slot 1, and 25 further views are mapped to slots 3 to 27.
 * mapBindings fills a 28-slot array, and the private constructor passes the slots to the base
 * class in its parameter order. Invalidation and pending checks cover both this binding's
 * dirtyFlags and the child title binding, and executeBindings drives the child's rebind.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class SettingsBinding extends SettingsBaseBinding {

  /**
   * The argument 28 must equal the size passed to mapBindings, because both describe the same slot
   * array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(28);

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // The included layout is placed inside the view in slot 1, and its binding is stored in slot
    // 2; for that reason the id table starts at 3.
    includes.setIncludes(1, new String[]{"title_layout"}, new int[]{2}, new int[]{R.layout.title_layout});
    // Slots 3 to 27 are filled from these ids. Each number must match a cast below; for example,
    // password_ed at slot 26 becomes passwordEdit.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.modify_name, 3);
    viewsWithIds.put(R.id.setting_device_name_layout, 4);
    viewsWithIds.put(R.id.textView5, 5);
    viewsWithIds.put(R.id.setting_device_name, 6);
    viewsWithIds.put(R.id.view2, 7);
    viewsWithIds.put(R.id.textView8, 8);
    viewsWithIds.put(R.id.setting_device_cb, 9);
    viewsWithIds.put(R.id.textView9, 10);
    viewsWithIds.put(R.id.setting_device_start_time, 11);
    viewsWithIds.put(R.id.textView11, 12);
    viewsWithIds.put(R.id.setting_device_end_time, 13);
    viewsWithIds.put(R.id.view3, 14);
    viewsWithIds.put(R.id.textView15, 15);
    viewsWithIds.put(R.id.setting_play_cb, 16);
    viewsWithIds.put(R.id.textView16, 17);
    viewsWithIds.put(R.id.setting_play_start_time, 18);
    viewsWithIds.put(R.id.textView18, 19);
    viewsWithIds.put(R.id.setting_play_end_time, 20);
    viewsWithIds.put(R.id.textView20, 21);
    viewsWithIds.put(R.id.setting_play_music, 22);
    viewsWithIds.put(R.id.view4, 23);
    viewsWithIds.put(R.id.textView21, 24);
    viewsWithIds.put(R.id.textView22, 25);
    viewsWithIds.put(R.id.password_ed, 26);
    viewsWithIds.put(R.id.setting_password_cb, 27);
  }

  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public SettingsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 28 is the highest slot, 27, plus one for the root at slot 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
  }

  private SettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is passed, unlike the layouts without includes, which pass zero. Slot 2 is
    // cast to the title binding rather than to a view.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[26]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.support.constraint.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.CheckBox) bindings[27]
        , (android.widget.CheckBox) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (com.cyleto.aistereo.binding.TitleLayoutBinding) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.support.constraint.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[23]
    );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // settingsContainer is slot 1, the view that hosts the include. Like the root, it has its tag
    // cleared after mapping.
    this.settingsContainer.setTag(null);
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
    // This binding sets no views of its own, so the only work left is to run any pending bindings
    // on the included title layout.
    ViewDataBinding.executeBindingsOn(this.titleLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This class sets 0x2, not 0x1; any non-zero value makes hasPendingBindings report true.
      dirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh of the settings screen also refreshes the
    // title bar.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The title binding is checked after this binding's own flag, so pending work in the child
    // alone still reports true.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
