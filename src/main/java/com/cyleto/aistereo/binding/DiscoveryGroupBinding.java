/*
 * Holds public, final references to the four views of a discovery group layout: an
 * AppCompatImageView icon, a RecyclerView for the contents and two TextViews. A subclass finds the
 * views and passes them to the protected constructor, which stores each reference as given after
 * the base ViewDataBinding setup.
 */
package com.cyleto.aistereo.binding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class DiscoveryGroupBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatImageView discoveryIcon;

    @NonNull
    public final android.support.v7.widget.RecyclerView discoveryContents;

    @NonNull
    public final android.widget.TextView discoveryMore;

    @NonNull
    public final android.widget.TextView discoveryTitle;

    protected DiscoveryGroupBinding(Object _bindingComponent, View _root, int _localFieldCount

            , android.support.v7.widget.AppCompatImageView discoveryIcon

            , android.support.v7.widget.RecyclerView discoveryContents

            , android.widget.TextView discoveryMore

            , android.widget.TextView discoveryTitle

    ) {

        // _localFieldCount tells the base class how many observed fields to track;
        // DiscoveryGroupBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.discoveryIcon = discoveryIcon;

        this.discoveryContents = discoveryContents;

        this.discoveryMore = discoveryMore;

        this.discoveryTitle = discoveryTitle;

    }

}
