/*
 * Declares the five view handles of a local_music_item binding. The constructor stores whatever a
 * subclass passes, in this order: row, source icon, name, singer, playing indicator. The fields
 * are final and marked non-null, so a subclass must find every view before calling this
 * constructor.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One local song row: the row, the source icon (local or online), name, singer and the playing
 * indicator.
 */
public abstract class LocalMusicItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView nameText;

    /**
     * This is typed as a plain View, so any view class in the layout can serve as the indicator.
     */
    @NonNull
    public final View playingIndicator;

    @NonNull
    public final TextView singerText;

    @NonNull
    public final ImageView sourceIcon;

    protected LocalMusicItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout itemLayout
            , ImageView sourceIcon
            , TextView nameText
            , TextView singerText
            , View playingIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.sourceIcon = sourceIcon;
        this.nameText = nameText;
        this.singerText = singerText;
        this.playingIndicator = playingIndicator;
    }
}
