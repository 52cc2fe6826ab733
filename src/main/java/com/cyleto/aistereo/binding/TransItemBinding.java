/*
 * Exposes the views of one translation row, each set once at construction.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One translation row: the row, the source text, the translation and the speak icon.
 */
public abstract class TransItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView originText;

    @NonNull
    public final ImageView speakerImage;

    @NonNull
    public final TextView targetText;

    /**
     * The order of these parameters (row, source text, translation, icon) is the order in which an
     * implementation must cast its mapped slots; note that the icon comes last here, although it
     * is declared after the source text among the fields.
     */
    protected TransItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout itemLayout
            , TextView originText
            , TextView targetText
            , ImageView speakerImage) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.originText = originText;
        this.targetText = targetText;
        this.speakerImage = speakerImage;
    }
}
