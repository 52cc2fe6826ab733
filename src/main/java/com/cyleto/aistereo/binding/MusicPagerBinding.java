/*
 * Declares the music page's view handles and links the included title binding to this one. The
 * constructor stores the three views and registers musicTitle as contained, so the title's rebind
 * requests go through this page binding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.cyleto.aistereo.base.ViewPagerNoScoroll;

/**
 * Views of the music page: the whole page, its title and the pager under it.
 */
public abstract class MusicPagerBinding extends ViewDataBinding {

    @NonNull
    public final MusicTitleBinding musicTitle;

    @NonNull
    public final ViewPagerNoScoroll musicViewPage;

    @NonNull
    public final LinearLayout rootLayout;

    protected MusicPagerBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , MusicTitleBinding musicTitle
            , ViewPagerNoScoroll musicViewPage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.musicTitle = musicTitle;
        // This must follow the musicTitle assignment, because it registers the binding just
        // stored.
        setContainedBinding(this.musicTitle);
        this.musicViewPage = musicViewPage;
    }
}
