/*
 * Declares the abstract binding for a song list: a RecyclerView plus the binding of an included
 * music title item. The constructor registers that binding as a contained child after storing it,
 * so its rebind requests go through this binding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SongListBinding extends ViewDataBinding {

    @NonNull public final RecyclerView songList;

    @NonNull public final MusicTitleItemBinding titleItem;

    protected SongListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView songList, MusicTitleItemBinding titleItem) {
        super(bindingComponent, view, localFieldCount);
        this.songList = songList;
        this.titleItem = titleItem;
        setContainedBinding(this.titleItem);
    }
}
