/*
 * Declares the title's view handles, the tab RadioGroup and the MusicIndicator, which a subclass
 * finds and passes in that order. The constructor only stores them after the base setup, and both
 * fields are final and marked non-null.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import com.cyleto.aistereo.view.MusicIndicator;

/**
 * Views of the music page title: the tab group choosing the page and the playing indicator.
 */
public abstract class MusicTitleBinding extends ViewDataBinding {

    @NonNull
    public final MusicIndicator musicIndicator;

    @NonNull
    public final RadioGroup tabGroup;

    protected MusicTitleBinding(Object bindingComponent, View root, int localFieldCount
            , RadioGroup tabGroup
            , MusicIndicator musicIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.tabGroup = tabGroup;
        this.musicIndicator = musicIndicator;
    }
}
