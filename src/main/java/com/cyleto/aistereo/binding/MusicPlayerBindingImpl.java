/*
 * Builds MusicPlayerBinding from a layout with a ConstraintLayout root and fifteen id-tagged
 * views. mapBindings returns a 16-slot array, and the private constructor casts slots 1 to 15 into
 * the inherited fields and keeps slot 0 as mboundView0. invalidateAll then schedules the first
 * rebind. No variables are bound, so executeBindings only swaps the dirty flags to zero, which is
 * what makes hasPendingBindings turn false.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyleto.aistereo.R;

public class MusicPlayerBindingImpl extends MusicPlayerBinding {

    @Nullable

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes

            = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.music_title_layout, 1);

        // songe_name_tv takes slot 2, passed to the super constructor as songNameTv;
        // singer_name_tv takes slot 3 and becomes singerNameTv.
        sViewsWithIds.put(R.id.songe_name_tv, 2);

        sViewsWithIds.put(R.id.singer_name_tv, 3);

        sViewsWithIds.put(R.id.back_iv, 4);

        sViewsWithIds.put(R.id.album_iv, 5);

        sViewsWithIds.put(R.id.volume_iv, 6);

        sViewsWithIds.put(R.id.play_mode_iv, 7);

        sViewsWithIds.put(R.id.rhythm_iv, 8);

        sViewsWithIds.put(R.id.list_iv, 9);

        sViewsWithIds.put(R.id.play_time_left_tv, 10);

        sViewsWithIds.put(R.id.music_play_sb, 11);

        sViewsWithIds.put(R.id.play_time_right_tv, 12);

        sViewsWithIds.put(R.id.play_btn_left_iv, 13);

        sViewsWithIds.put(R.id.play_btn_center_iv, 14);

        sViewsWithIds.put(R.id.play_btn_right_iv, 15);

    }

    @NonNull

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MusicPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 16 is the root slot plus the 15 mapped ids, so each new id needs this count raised by
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));

    }

    private MusicPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the super constructor's order: albumIv is slot 5, backIv slot 4 and
        // listIv slot 9. The play buttons come center (14), left (13), right (15).
        super(bindingComponent, root, 0

                , (android.support.v7.widget.AppCompatImageView) bindings[5]

                , (android.support.v7.widget.AppCompatImageView) bindings[4]

                , (android.support.v7.widget.AppCompatImageView) bindings[9]

                , (android.support.v7.widget.AppCompatSeekBar) bindings[11]

                , (RelativeLayout) bindings[1]

                , (android.support.v7.widget.AppCompatImageView) bindings[14]

                , (android.support.v7.widget.AppCompatImageView) bindings[13]

                , (android.support.v7.widget.AppCompatImageView) bindings[15]

                , (android.support.v7.widget.AppCompatImageView) bindings[7]

                , (android.support.v7.widget.AppCompatTextView) bindings[10]

                , (android.support.v7.widget.AppCompatTextView) bindings[12]

                , (android.support.v7.widget.AppCompatImageView) bindings[8]

                , (android.support.v7.widget.AppCompatTextView) bindings[3]

                , (android.support.v7.widget.AppCompatTextView) bindings[2]

                , (android.support.v7.widget.AppCompatImageView) bindings[6]

        );

        // The root is kept privately. Its layout tag is cleared once mapBindings has located it,
        // and setRootTag then stores this binding on it.
        this.mboundView0 = (ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Swapping the flags out under the lock means a concurrent invalidateAll either lands
            // before the swap and is consumed, or lands after it and stays pending for the next
            // pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

}
