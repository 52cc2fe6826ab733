/*
 * Abstract binding base exposing a row layout, an ImageView and a TextView as public final fields,
 * each set once from the constructor so subclasses pass in the views they found.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One equalizer preset row: the row, its icon and its name.
 */
public abstract class EqItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Subclasses must pass the views in this order: layout, icon, name. The three types differ, so
     * a wrong order fails at the subclass's casts.
     */
    protected EqItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout itemLayout
            , ImageView iconImage
            , TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
}
