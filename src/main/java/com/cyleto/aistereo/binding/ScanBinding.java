/*
 * Exposes a scan screen's ScanAnimationView, contents RecyclerView, title TextView, RelativeLayout
 * root and included TitleLayoutBinding as public final fields. The protected constructor stores
 * what a subclass passes and registers the title binding as a child of this one.
 */
package com.cyleto.aistereo.binding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ScanBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.cyleto.aistereo.view.ScanAnimationView scanView;

    @NonNull
    public final android.support.v7.widget.RecyclerView contentsList;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    protected ScanBinding(Object _bindingComponent, View _root, int _localFieldCount

            , com.cyleto.aistereo.view.ScanAnimationView scanView

            , android.support.v7.widget.RecyclerView contentsList

            , android.widget.TextView titleText

            , TitleLayoutBinding titleLayout

            , android.widget.RelativeLayout rootLayout

    ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.scanView = scanView;

        this.contentsList = contentsList;

        this.titleText = titleText;

        this.titleLayout = titleLayout;

        // Makes this binding the container of titleLayout, so rebind requests from the title go
        // through this binding.
        setContainedBinding(this.titleLayout);

        this.rootLayout = rootLayout;

    }

}
