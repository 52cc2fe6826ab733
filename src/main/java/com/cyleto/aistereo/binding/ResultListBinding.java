/*
 * Declares the music list page's view handles: two text views, two layouts and the RecyclerView. A
 * subclass finds them and passes them in the constructor's order: title text, title layout,
 * subtitle text, content layout, list. That order differs from the order the fields are declared.
 * The constructor only stores each one after the base setup.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the music list page: the local entry with its song count, the recent entry with its
 * count, and the short list of recent songs.
 */
public abstract class ResultListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleText;

    protected ResultListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , LinearLayout titleLayout
            , TextView subtitleText
            , LinearLayout contentLayout
            , RecyclerView resultList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.resultList = resultList;
    }
}
