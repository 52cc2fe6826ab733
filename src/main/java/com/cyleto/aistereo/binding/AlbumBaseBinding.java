/*
 * Holds typed references to an album screen's title header binding, container frame, list and
 * pull-to-refresh wrapper, for a subclass that finds them in the inflated view tree. The
 * constructor only stores what it is given and links the header binding to this one.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AlbumBaseBinding extends ViewDataBinding {

    @NonNull
    public final AlbumTitleLayoutBinding titleLayout;
    @NonNull
    public final FrameLayout albumContainer;
    @NonNull
    public final RecyclerView albumList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected AlbumBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               RecyclerView albumList, SmartRefreshLayout refreshLayout,
                               AlbumTitleLayoutBinding titleLayout, FrameLayout albumContainer) {
        super(bindingComponent, root, localFieldCount);
            this.albumList = albumList;
            this.refreshLayout = refreshLayout;
            this.titleLayout = titleLayout;
            // Makes this binding the parent of the title binding, so the header's rebind requests
            // go through this one; it has to come after the field is assigned, because it reads
            // that field.
            setContainedBinding(this.titleLayout);
            this.albumContainer = albumContainer;
        }
}
