/*
 * Exposes two views, a back button and a list, as final fields set once when the binding is built.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Views of the song list opened from the voice chat: the back button and the list.
 */
public abstract class SpeakerMusicListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView speakerMusicList;

    @NonNull
    public final ImageView titleLayoutLeftIv;

    /**
     * The button comes before the list, and SpeakerMusicListBindingImpl passes slot 1 then slot 2
     * in that same order.
     */
    protected SpeakerMusicListBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView titleLayoutLeftIv
            , RecyclerView speakerMusicList) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayoutLeftIv = titleLayoutLeftIv;
        this.speakerMusicList = speakerMusicList;
    }
}
