/*
 * Holds public, final references to every view a music control screen exposes. These are album and
 * device images, two volume icons, aux and device CheckBoxes, song name and time TextViews, the
 * play position and volume SeekBars, and the play, mode and rhythm buttons. There are also two
 * ConstraintLayouts, a background View and an included TitleLayoutBinding. A subclass finds these
 * and passes them in one fixed argument order to the protected constructor, which stores them
 * after the base setup. The included title binding is also registered as a child, so its rebinds
 * run under this binding.
 */
package com.cyleto.aistereo.binding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class MusicControlBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView albumIv;

    @NonNull
    public final android.widget.ImageView deviceIcon;

    @NonNull
    public final android.widget.ImageView volumeLowIcon;

    @NonNull
    public final android.widget.ImageView volumeHighIcon;

    @NonNull
    public final android.widget.CheckBox musicAuxCb;

    @NonNull
    public final android.widget.CheckBox musicDeviceCb;

    @NonNull
    public final android.widget.TextView musicNameTv;

    @NonNull
    public final android.widget.SeekBar musicPlaySeekBar;

    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;

    /**
     * Unlike the other fields, this is the binding object of an included layout rather than a
     * view.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final android.support.constraint.ConstraintLayout bottomLayout;

    @NonNull
    public final android.widget.ImageView playBtnCenterIv;

    @NonNull
    public final android.widget.ImageView playBtnLeftIv;

    @NonNull
    public final android.widget.ImageView playBtnRightIv;

    @NonNull
    public final android.widget.ImageView playModeIv;

    @NonNull
    public final android.widget.TextView playTimeLeftTv;

    @NonNull
    public final android.widget.TextView playTimeRightTv;

    @NonNull
    public final android.widget.ImageView rhythmIv;

    @NonNull
    public final android.widget.TextView auxLabel;

    @NonNull
    public final android.widget.TextView deviceLabel;

    @NonNull
    public final android.widget.SeekBar volumeSeekBar;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View layoutBackground;

    /**
     * Parameter order must match the argument order in the subclass constructor exactly. Two
     * ConstraintLayouts, four ImageViews in a row and several TextViews share types, so a swap
     * still compiles but puts views in the wrong fields.
     */
    protected MusicControlBinding(Object _bindingComponent, View _root, int _localFieldCount

            , android.widget.ImageView albumIv

            , android.widget.ImageView deviceIcon

            , android.widget.ImageView volumeLowIcon

            , android.widget.ImageView volumeHighIcon

            , android.widget.CheckBox musicAuxCb

            , android.widget.CheckBox musicDeviceCb

            , android.widget.TextView musicNameTv

            , android.widget.SeekBar musicPlaySeekBar

            , android.support.constraint.ConstraintLayout contentLayout

            , TitleLayoutBinding titleLayout

            , android.support.constraint.ConstraintLayout bottomLayout

            , android.widget.ImageView playBtnCenterIv

            , android.widget.ImageView playBtnLeftIv

            , android.widget.ImageView playBtnRightIv

            , android.widget.ImageView playModeIv

            , android.widget.TextView playTimeLeftTv

            , android.widget.TextView playTimeRightTv

            , android.widget.ImageView rhythmIv

            , android.widget.TextView auxLabel

            , android.widget.TextView deviceLabel

            , android.widget.SeekBar volumeSeekBar

            , View layoutBackground

    ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.albumIv = albumIv;

        this.deviceIcon = deviceIcon;

        this.volumeLowIcon = volumeLowIcon;

        this.volumeHighIcon = volumeHighIcon;

        this.musicAuxCb = musicAuxCb;

        this.musicDeviceCb = musicDeviceCb;

        this.musicNameTv = musicNameTv;

        this.musicPlaySeekBar = musicPlaySeekBar;

        this.contentLayout = contentLayout;

        this.titleLayout = titleLayout;

        // setContainedBinding makes this binding the container of titleLayout, so a rebind the
        // title requests goes through this binding. It has to follow the assignment, since it
        // reads the field.
        setContainedBinding(this.titleLayout);

        this.bottomLayout = bottomLayout;

        this.playBtnCenterIv = playBtnCenterIv;

        this.playBtnLeftIv = playBtnLeftIv;

        this.playBtnRightIv = playBtnRightIv;

        this.playModeIv = playModeIv;

        this.playTimeLeftTv = playTimeLeftTv;

        this.playTimeRightTv = playTimeRightTv;

        this.rhythmIv = rhythmIv;

        this.auxLabel = auxLabel;

        this.deviceLabel = deviceLabel;

        this.volumeSeekBar = volumeSeekBar;

        this.layoutBackground = layoutBackground;

    }

}
