/*
 * Holds typed references to a news item's root row, content text, icon and title, for a subclass
 * that finds them in the inflated tree. Unlike the other item bindings, the root row is a public
 * field of this base class.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class NewsItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * The parameters come in the order root, content, icon, title, which is not the order of the
     * layout's slots.
     */
    protected NewsItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout rootLayout, TextView contentText, ImageView iconImage,
                                  TextView titleText) {
        super(bindingComponent, root, localFieldCount);
            this.rootLayout = rootLayout;
            this.contentText = contentText;
            this.iconImage = iconImage;
            this.titleText = titleText;
        }
}
