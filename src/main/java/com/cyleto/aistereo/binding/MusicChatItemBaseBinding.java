/*
 * Holds typed references to a music chat item's cover image, more button, info row, name text and
 * singer text, for a subclass that finds them in the inflated tree. The constructor only stores
 * the views in the order it receives them.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MusicChatItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView moreButton;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView singerText;

    /**
     * The parameter order is not the slot order of the layout, so a subclass must cast each slot
     * to the matching parameter.
     */
    protected MusicChatItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView coverImage, TextView moreButton,
                                       LinearLayout infoLayout, TextView nameText, TextView singerText) {
        super(bindingComponent, root, localFieldCount);
            this.coverImage = coverImage;
            this.moreButton = moreButton;
            this.infoLayout = infoLayout;
            this.nameText = nameText;
            this.singerText = singerText;
        }
}
