/*
 * Declares the abstract binding for a contact list screen: a dialog TextView, an empty-state
 * RelativeLayout, a RecyclerView, a SideBar and the binding of an included title layout. The
 * constructor assigns each of them once and registers the title binding as a contained child of
 * this one.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.aistereo.view.SideBar;

public abstract class ContactListBinding extends ViewDataBinding {

    @NonNull public final TextView dialog;

    @NonNull public final RelativeLayout emptyLayout;

    @NonNull public final RecyclerView playListQueue;

    @NonNull public final SideBar sideBar;

    @NonNull public final TitleLayoutBinding titleLayout;

    protected ContactListBinding(Object bindingComponent, View view, int localFieldCount, TextView dialog, TitleLayoutBinding titleLayout, RecyclerView playListQueue, SideBar sideBar, RelativeLayout emptyLayout) {
        super(bindingComponent, view, localFieldCount);
        this.dialog = dialog;
        this.titleLayout = titleLayout;
        // Registered right after assignment, so rebind requests raised by titleLayout are routed
        // through this parent binding.
        setContainedBinding(this.titleLayout);
        this.playListQueue = playListQueue;
        this.sideBar = sideBar;
        this.emptyLayout = emptyLayout;
    }
}
