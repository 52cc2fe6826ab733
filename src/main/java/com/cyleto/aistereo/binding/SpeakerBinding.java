/*
 * Exposes the four views of the voice screen as fields that are fixed at construction.
 * SpeakerBindingImpl supplies them from its mapped slots.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cyleto.aistereo.view.SpeakerButton;

/**
 * Views of the voice assistant screen: the exit button, the tips shown before any message, the
 * chat and the talk button.
 */
public abstract class SpeakerBinding extends ViewDataBinding {

    @NonNull
    public final SpeakerButton speakerBtn;

    @NonNull
    public final RecyclerView speakerChatList;

    @NonNull
    public final ImageView speakerExit;

    @NonNull
    public final RecyclerView speakerTipsList;

    /**
     * The order of these parameters sets the order of the casts in SpeakerBindingImpl.
     * localFieldCount goes straight to ViewDataBinding, and the only subclass shown passes 0
     * because it observes no fields.
     */
    protected SpeakerBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView speakerExit
            , RecyclerView speakerTipsList
            , RecyclerView speakerChatList
            , SpeakerButton speakerBtn) {
        // The superclass must be built before the views are assigned, so any code it runs can't
        // see them yet.
        super(bindingComponent, root, localFieldCount);
        this.speakerExit = speakerExit;
        this.speakerTipsList = speakerTipsList;
        this.speakerChatList = speakerChatList;
        this.speakerBtn = speakerBtn;
    }
}
