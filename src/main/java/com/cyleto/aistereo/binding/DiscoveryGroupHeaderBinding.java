/*
 * Keeps public, final references to a header's ImageView icon, LinearLayout container and TextView
 * label. The protected constructor runs the ViewDataBinding setup and then stores the three views
 * exactly as a subclass passes them, so the subclass decides which view fills which field.
 */
package com.cyleto.aistereo.binding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class DiscoveryGroupHeaderBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView headerIcon;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.TextView headerText;

    protected DiscoveryGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount

            , android.widget.ImageView headerIcon

            , android.widget.LinearLayout headerLayout

            , android.widget.TextView headerText

    ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.headerIcon = headerIcon;

        this.headerLayout = headerLayout;

        this.headerText = headerText;

    }

}
