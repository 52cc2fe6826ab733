/*
 * Holds typed references to a speaker chat block's list and its "more" text, for a subclass that
 * finds them in the inflated tree. The constructor only stores them.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class SpeakerChatBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView moreText;

    protected SpeakerChatBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     RecyclerView recyclerView, TextView moreText) {
        super(bindingComponent, root, localFieldCount);
            this.recyclerView = recyclerView;
            this.moreText = moreText;
        }
}
