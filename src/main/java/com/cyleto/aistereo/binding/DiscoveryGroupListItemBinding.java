/*
 * Exposes the four views of a discovery list item as public final fields: a count TextView, an
 * icon, the LinearLayout container and a title TextView. A subclass finds them and hands them to
 * the protected constructor, which runs the ViewDataBinding setup and then stores each one
 * unchanged.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class DiscoveryGroupListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView itemCount;

    @NonNull
    public final android.widget.ImageView itemIcon;

    @NonNull
    public final android.widget.LinearLayout itemLayout;

    @NonNull
    public final android.widget.TextView itemTitle;

    protected DiscoveryGroupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount

            , android.widget.TextView itemCount

            , android.widget.ImageView itemIcon

            , android.widget.LinearLayout itemLayout

            , android.widget.TextView itemTitle

    ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.itemCount = itemCount;

        this.itemIcon = itemIcon;

        this.itemLayout = itemLayout;

        this.itemTitle = itemTitle;

    }

}
