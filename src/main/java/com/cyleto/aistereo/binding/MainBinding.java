/*
 * Declares the abstract binding for the main screen: a ViewPagerNoScoroll and the binding of an
 * included bottom menu. The constructor registers bottomMenu as a contained child right after
 * storing it, so its rebind requests go through this parent.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.cyleto.aistereo.base.ViewPagerNoScoroll;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull public final BottomMenuBaseBinding bottomMenu;

    @NonNull public final ViewPagerNoScoroll mainViewPager;

    protected MainBinding(Object bindingComponent, View view, int localFieldCount, BottomMenuBaseBinding bottomMenu, ViewPagerNoScoroll mainViewPager) {
        super(bindingComponent, view, localFieldCount);
        this.bottomMenu = bottomMenu;
        setContainedBinding(this.bottomMenu);
        this.mainViewPager = mainViewPager;
    }
}
