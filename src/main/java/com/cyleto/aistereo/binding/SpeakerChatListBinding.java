/*
 * Exposes three views of a list screen: the list, a title bar held as a plain RelativeLayout
 * rather than an included binding, and an icon. All three are fixed once at construction.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of a list screen opened from the voice chat: the list, the title bar and its back button.
 */
public abstract class SpeakerChatListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chatIcon;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * The order of these parameters (list, title bar, icon) is the order in which an
     * implementation must cast its mapped slots.
     */
    protected SpeakerChatListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView chatList
            , RelativeLayout titleLayout
            , ImageView chatIcon) {
        super(bindingComponent, root, localFieldCount);
        this.chatList = chatList;
        this.titleLayout = titleLayout;
        this.chatIcon = chatIcon;
    }
}
