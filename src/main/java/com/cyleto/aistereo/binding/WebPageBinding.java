/*
 * Holds a WebView, the RelativeLayout around it and an included title binding, all passed in once
 * by a subclass after the base ViewDataBinding is set up. The constructor registers the title
 * binding as contained, linking its rebinds to this binding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TitleLayoutBinding titleLayout;

    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             WebView webView, RelativeLayout contentLayout, TitleLayoutBinding titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
    }
}
