/*
 * Holds public, final references to the views of a music player screen. These are the album, back,
 * list, volume, play-mode and rhythm images, three play buttons, the song, singer and two time
 * TextViews, a play position AppCompatSeekBar and a RelativeLayout title area. A subclass locates
 * the views and passes them, in the parameter order below, to the protected constructor. The
 * constructor stores each reference unchanged after the base ViewDataBinding setup. Unlike
 * MusicControlBinding, there is no included binding to register.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class MusicPlayerBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatImageView albumIv;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView backIv;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView listIv;

    @NonNull
    public final android.support.v7.widget.AppCompatSeekBar musicPlaySeekBar;

    /**
     * The only layout container exposed; the root ConstraintLayout stays private in
     * MusicPlayerBindingImpl.
     */
    @NonNull
    public final android.widget.RelativeLayout musicTitleLayout;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView playBtnCenterIv;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView playBtnLeftIv;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView playBtnRightIv;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView playModeIv;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView playTimeLeftTv;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView playTimeRightTv;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView rhythmIv;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView singerNameTv;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView songNameTv;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView volumeIv;

    /**
     * Most parameters share the AppCompatImageView or AppCompatTextView type, so the compiler
     * cannot catch a caller that swaps two of them. The subclass cast list must follow this order
     * exactly.
     */
    protected MusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount

            , android.support.v7.widget.AppCompatImageView albumIv

            , android.support.v7.widget.AppCompatImageView backIv

            , android.support.v7.widget.AppCompatImageView listIv

            , android.support.v7.widget.AppCompatSeekBar musicPlaySeekBar

            , android.widget.RelativeLayout musicTitleLayout

            , android.support.v7.widget.AppCompatImageView playBtnCenterIv

            , android.support.v7.widget.AppCompatImageView playBtnLeftIv

            , android.support.v7.widget.AppCompatImageView playBtnRightIv

            , android.support.v7.widget.AppCompatImageView playModeIv

            , android.support.v7.widget.AppCompatTextView playTimeLeftTv

            , android.support.v7.widget.AppCompatTextView playTimeRightTv

            , android.support.v7.widget.AppCompatImageView rhythmIv

            , android.support.v7.widget.AppCompatTextView singerNameTv

            , android.support.v7.widget.AppCompatTextView songNameTv

            , android.support.v7.widget.AppCompatImageView volumeIv

    ) {

        // _localFieldCount goes straight to the base class; MusicPlayerBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.albumIv = albumIv;

        this.backIv = backIv;

        this.listIv = listIv;

        this.musicPlaySeekBar = musicPlaySeekBar;

        this.musicTitleLayout = musicTitleLayout;

        this.playBtnCenterIv = playBtnCenterIv;

        this.playBtnLeftIv = playBtnLeftIv;

        this.playBtnRightIv = playBtnRightIv;

        this.playModeIv = playModeIv;

        this.playTimeLeftTv = playTimeLeftTv;

        this.playTimeRightTv = playTimeRightTv;

        this.rhythmIv = rhythmIv;

        this.singerNameTv = singerNameTv;

        this.songNameTv = songNameTv;

        this.volumeIv = volumeIv;

    }

}
