/*
 * Declares the handles a title_music_item_set binding exposes: the bar, the left button, the
 * playing indicator and the title text. A subclass passes them in constructor order, which differs
 * from the order the fields are declared, so callers must follow the signature.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.aistereo.view.MusicIndicator;

/**
 * Views of the song list title bar: the whole bar, a close button, the title and the playing
 * indicator that opens the player.
 */
public abstract class MusicTitleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftButton;

    @NonNull
    public final MusicIndicator playingView;

    /**
     * The bar is the layout root, so its tag is the one the subclass clears after construction.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    protected MusicTitleItemBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout titleBar
            , ImageView leftButton
            , MusicIndicator playingView
            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.leftButton = leftButton;
        this.playingView = playingView;
        this.titleText = titleText;
    }
}
