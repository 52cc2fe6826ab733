/*
 * Builds MusicControlBinding from a layout that includes title_layout inside its bottom
 * ConstraintLayout. mapBindings fills 22 slots, inflating the included layout's binding into slot
 * 2, and the private constructor casts each slot into the inherited fields. It declares one local
 * field to the super constructor. invalidateAll, hasPendingBindings and executeBindings each act
 * on both this object's flags and titleLayout.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.cyleto.aistereo.R;

public class MusicControlBindingImpl extends MusicControlBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // There are 22 slots: 0 is the root, 1 the bottom layout, 2 the included title, and 3 to
        // 21 the ids mapped below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);

        // The view in slot 1 holds one include tagged title_layout. Its binding, built from
        // R.layout.title_layout, goes into slot 2, which the constructor casts to
        // TitleLayoutBinding.
        sIncludes.setIncludes(

                1, new String[]{"title_layout"}, new int[]{2}, new int[]{R.layout.title_layout});

        sViewsWithIds = new android.util.SparseIntArray();

        // textView4 lands in slot 3, which the constructor passes as auxLabel. Likewise textView6
        // (slot 6) becomes deviceLabel and imageView2 (slot 7) becomes deviceIcon.
        sViewsWithIds.put(R.id.textView4, 3);

        sViewsWithIds.put(R.id.music_aux_cb, 4);

        sViewsWithIds.put(R.id.music_device_cb, 5);

        sViewsWithIds.put(R.id.textView6, 6);

        sViewsWithIds.put(R.id.imageView2, 7);

        sViewsWithIds.put(R.id.album_iv, 8);

        sViewsWithIds.put(R.id.play_mode_iv, 9);

        sViewsWithIds.put(R.id.play_btn_left_iv, 10);

        sViewsWithIds.put(R.id.play_btn_center_iv, 11);

        sViewsWithIds.put(R.id.play_btn_right_iv, 12);

        sViewsWithIds.put(R.id.rhythm_iv, 13);

        sViewsWithIds.put(R.id.music_name, 14);

        sViewsWithIds.put(R.id.play_time_left_tv, 15);

        sViewsWithIds.put(R.id.music_play_sb, 16);

        sViewsWithIds.put(R.id.play_time_right_tv, 17);

        // imageView6 in slot 18 and imageView7 in slot 20 are passed as volumeLowIcon and
        // volumeHighIcon.
        sViewsWithIds.put(R.id.imageView6, 18);

        sViewsWithIds.put(R.id.volume_sb, 19);

        sViewsWithIds.put(R.id.imageView7, 20);

        sViewsWithIds.put(R.id.layout_background, 21);

    }

    private long mDirtyFlags = -1L;

    public MusicControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));

    }

    private MusicControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 1 is the local field count. With one tracked field, bit 0 of the dirty flags belongs to
        // it, which is why invalidateAll uses 2.
        super(bindingComponent, root, 1

                , (android.widget.ImageView) bindings[8]

                , (android.widget.ImageView) bindings[7]

                , (android.widget.ImageView) bindings[18]

                , (android.widget.ImageView) bindings[20]

                , (android.widget.CheckBox) bindings[4]

                , (android.widget.CheckBox) bindings[5]

                , (android.widget.TextView) bindings[14]

                , (android.widget.SeekBar) bindings[16]

                , (ConstraintLayout) bindings[0]

                , (TitleLayoutBinding) bindings[2]

                , (ConstraintLayout) bindings[1]

                , (android.widget.ImageView) bindings[11]

                , (android.widget.ImageView) bindings[10]

                , (android.widget.ImageView) bindings[12]

                , (android.widget.ImageView) bindings[9]

                , (android.widget.TextView) bindings[15]

                , (android.widget.TextView) bindings[17]

                , (android.widget.ImageView) bindings[13]

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[6]

                , (android.widget.SeekBar) bindings[19]

                , (View) bindings[21]

        );

        // Both layouts found through layout tags, the root and the bottom layout, have those tags
        // cleared once they are in the array.
        this.contentLayout.setTag(null);

        this.bottomLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 2 sets only bit 1, the invalidate-all bit, leaving bit 0 to the local field.
            mDirtyFlags = 2;

        }

        // The included title keeps its own flags, so invalidating only this binding would leave
        // titleLayout with nothing to rebind.
        titleLayout.invalidateAll();

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // The included binding may be dirty while this one is clean, so it is checked separately.
        if (titleLayout.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        // Runs the title binding's pending work right after this binding's own, so one pass
        // refreshes both.
        android.databinding.ViewDataBinding.executeBindingsOn(this.titleLayout);

    }

}
