/*
 * Holds typed references to the music player settings screen: a title, eight vertical seek bars, a
 * list, two buttons, top and bottom layouts with their spacers, and an included title layout
 * binding. A subclass finds these in the inflated tree and hands them to the constructor, which
 * stores each one and links the included binding as a child of this one.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.cyleto.aistereo.view.VerticalSeekBar;

public abstract class MusicPlayerSettingsBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    /**
     * The eight seek bars are separate fields numbered 1 to 8; nothing here groups them, so code
     * that handles them all must name each one.
     */
    @NonNull
    public final VerticalSeekBar seekBar1;
    @NonNull
    public final VerticalSeekBar seekBar2;
    @NonNull
    public final VerticalSeekBar seekBar3;
    @NonNull
    public final VerticalSeekBar seekBar4;
    @NonNull
    public final VerticalSeekBar seekBar5;
    @NonNull
    public final VerticalSeekBar seekBar6;
    @NonNull
    public final VerticalSeekBar seekBar7;
    @NonNull
    public final VerticalSeekBar seekBar8;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * A child binding rather than a view; its own views are reached through it.
     */
    @NonNull
    public final TitleLayoutBinding includedLayout;
    @NonNull
    public final Space bottomSpace;

    /**
     * Every reference must be supplied, since each field is final and marked non-null; the order
     * to keep is the one in this parameter list, not the order of the fields as they appear on
     * screen.
     */
    protected MusicPlayerSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                             AppCompatTextView titleText,
                                             VerticalSeekBar seekBar1, VerticalSeekBar seekBar2,
                                             VerticalSeekBar seekBar3, VerticalSeekBar seekBar4,
                                             VerticalSeekBar seekBar5, VerticalSeekBar seekBar6,
                                             VerticalSeekBar seekBar7, VerticalSeekBar seekBar8,
                                             RecyclerView recyclerView, AppCompatButton firstButton,
                                             AppCompatButton secondButton, RelativeLayout topLayout,
                                             Space topSpace, RelativeLayout bottomLayout,
                                             TitleLayoutBinding includedLayout, Space bottomSpace) {
        super(bindingComponent, root, localFieldCount);
            this.titleText = titleText;
            this.seekBar1 = seekBar1;
            this.seekBar2 = seekBar2;
            this.seekBar3 = seekBar3;
            this.seekBar4 = seekBar4;
            this.seekBar5 = seekBar5;
            this.seekBar6 = seekBar6;
            this.seekBar7 = seekBar7;
            this.seekBar8 = seekBar8;
            this.recyclerView = recyclerView;
            this.firstButton = firstButton;
            this.secondButton = secondButton;
            this.topLayout = topLayout;
            this.topSpace = topSpace;
            this.bottomLayout = bottomLayout;
            this.includedLayout = includedLayout;
            // Makes this binding the parent of the included title binding, so its rebind requests
            // go through this one; it must follow the assignment above, which it reads.
            setContainedBinding(this.includedLayout);
            this.bottomSpace = bottomSpace;
        }
}
